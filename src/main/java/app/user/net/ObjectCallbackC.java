/*
 * Relays a request's outcome to a UserApi.ResultCallback, passing failures through with code and
 * message and replacing a null success payload with 0.
 */
package app.user.net;

import net.jalvovia.callback.HttpCallback;
import com.privevia.network.api.smart.ApiResult;

public class ObjectCallbackC implements HttpCallback<Object> {
    public final UserApi.ResultCallback callback;

    public ObjectCallbackC(UserApi userApi, UserApi.ResultCallback callback) {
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
        // Null becomes the boxed Integer 0, so listeners see 0 instead of null; any other object
        // passes through unchanged.
        if (o == null) {
            o = 0;
        }
        if (callback != null) {
            callback.onSuccess(o);
        }
    }
}
