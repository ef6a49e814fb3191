/*
 * Forwards a list-returning request to a UserApi.ResultCallback: failures pass code and message,
 * and success casts the payload to a raw List.
 */
package app.user.net;

import net.jalvovia.callback.HttpCallback;
import com.privevia.network.api.smart.ApiResult;

import java.util.List;

public class UserListCallback implements HttpCallback {
    public final UserApi.ResultCallback callback;

    public UserListCallback(UserApi userApi, UserApi.ResultCallback callback) {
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
        // The raw cast checks no element types; a non-List payload throws ClassCastException, and
        // null is delivered as null.
        List list = (List) o;
        if (callback != null) {
            callback.onSuccess(list);
        }
    }
}
