/*
 * Relays a request's outcome to a UserApi.ResultCallback unchanged: errors keep code and message,
 * and the success payload goes on as a plain Object with no cast.
 */
package app.user.net;

import net.jalvovia.callback.HttpCallback;
import com.privevia.network.api.smart.ApiResult;

public class ObjectCallback implements HttpCallback<Object> {
    public final UserApi.ResultCallback callback;

    public ObjectCallback(UserApi userApi, UserApi.ResultCallback callback) {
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
        // With a null listener the result is dropped silently.
        if (callback != null) {
            callback.onSuccess(o);
        }
    }
}
