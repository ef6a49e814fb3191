package app.tencent.open.api;

import android.content.Intent;

import app.tencent.ui.UiError;
import app.tencent.ui.UiListener;

/**
 * Stand-in for the QQ Open SDK entry point (Tencent.handleResultData), under the package name the
 * code uses. The QQ app is not here; the result intent is read the way the SDK reads it: no data
 * is a cancel, "key_error_code" other than 0 an error, otherwise "key_response" completes.
 */
public class TencentApi {
    public static TencentApi instance;

    public static synchronized TencentApi getInstance() {
        if (instance == null) {
            instance = new TencentApi();
        }
        return instance;
    }

    public boolean handleResultData(Intent data, UiListener listener) {
        if (listener == null) {
            return false;
        }
        if (data == null) {
            listener.onCancel();
            return true;
        }
        int code = data.getIntExtra("key_error_code", 0);
        if (code != 0) {
            listener.onError(new UiError(code, data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
        } else {
            listener.onComplete(data.getStringExtra("key_response"));
        }
        return true;
    }
}
