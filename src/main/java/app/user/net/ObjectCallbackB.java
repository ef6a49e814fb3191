/*
 * Passes a request's outcome straight to a UserApi.ResultCallback: failures keep code and message,
 * and the success payload is forwarded as an uncast Object.
 */
package app.user.net;

import net.jalvovia.callback.HttpCallback;
import com.privevia.network.api.smart.ApiResult;

public class ObjectCallbackB implements HttpCallback<Object> {
    public final UserApi.ResultCallback callback;

    public ObjectCallbackB(UserApi userApi, UserApi.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResult<Object> result) {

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
            // When no listener was given, nothing is reported.
            callback.onSuccess(o);
        }
    }
}
