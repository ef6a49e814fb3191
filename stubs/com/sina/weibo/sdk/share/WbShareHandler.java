package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Weibo SDK share handler. The Weibo app is not here, so shareMessage plays its
 * part: it records the message and answers "sent" the way Weibo does, by starting the sharing
 * activity again with the result, which doResultIntent then reports to the callback.
 */
public class WbShareHandler {
    public static final String EXTRA_RESP_ERRCODE = "_weibo_resp_errcode";
    public static final int ERR_OK = 0;
    public static final int ERR_CANCEL = 1;

    /** Every message shared, newest last (for tests to inspect). */
    public static final List<WeiboMultiMessage> sharedMessages = new ArrayList<>();

    public final Activity activity;
    public boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        sharedMessages.add(message);
        Intent intent = new Intent(activity, activity.getClass());
        intent.setAction("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY");
        intent.putExtra(EXTRA_RESP_ERRCODE, ERR_OK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || callback == null || !intent.hasExtra(EXTRA_RESP_ERRCODE)) {
            return;
        }
        int errCode = intent.getIntExtra(EXTRA_RESP_ERRCODE, -1);
        if (errCode == ERR_OK) {
            callback.onWbShareSuccess();
        } else if (errCode == ERR_CANCEL) {
            callback.onWbShareCancel();
        } else {
            callback.onWbShareFail();
        }
    }
}
