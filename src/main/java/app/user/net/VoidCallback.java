/*
 * Reports only whether a request finished to a UserApi.ResultCallback: failures carry code and
 * message, while success reaches the listener as null.
 */
package app.user.net;

import net.jalvovia.callback.HttpCallback;
import com.privevia.network.api.smart.ApiResult;

public class VoidCallback implements HttpCallback<Object> {
    public final UserApi.ResultCallback callback;

    public VoidCallback(UserApi userApi, UserApi.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResult result) {

    }

    @Override
    public void onFail(int code, String e) {
        if (callback != null) {
            callback.onError(code, e);
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (callback != null) {
            // The response payload is ignored; the listener receives null whatever the server
            // returned.
            callback.onSuccess(null);
        }
    }
}
