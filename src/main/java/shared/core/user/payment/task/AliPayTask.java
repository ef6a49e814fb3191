package shared.core.user.payment.task;

import com.alipay.sdk.app.PayTask;
import com.privevia.user.payment.ui.PayActivity;

import java.util.Map;

/**
 * Runs the Alipay payment for an order string off the main thread (payV2 blocks until Alipay
 * answers) and reports the outcome to the pay screen on its thread: paid only for
 * resultStatus "9000".
 */
public class AliPayTask implements Runnable {
    public final PayActivity activity;
    public final String orderInfo;

    public AliPayTask(PayActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        final boolean paid = "9000".equals(result.get("resultStatus"));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.onPayResult(paid);
            }
        });
    }
}
