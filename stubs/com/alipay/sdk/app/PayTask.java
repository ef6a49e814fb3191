package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK payment task: the Alipay SDK is not served and pays only through
 * the Alipay app and its servers, which are not here. Like every billing stand-in it answers
 * unpaid: resultStatus "6001" (the user cancelled). Tests alone may set {@link #answerPaid}.
 */
public class PayTask {

    /** Tests only: answer "9000" (paid) instead of "6001". */
    public static boolean answerPaid = false;

    public final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        result.put("memo", answerPaid ? "" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
