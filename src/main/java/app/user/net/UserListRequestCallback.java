/*
 * Bridges request events to a UserRequestBase.UserRequestListener, delivering a successful payload
 * as a raw List and a failure as its message alone.
 */
package app.user.net;

import net.jalvovia.callback.HttpCallback;
import com.privevia.network.api.smart.ApiResult;

import java.util.List;

public class UserListRequestCallback implements HttpCallback {
    public final UserRequestBase.UserRequestListener callback;

    public UserListRequestCallback(UserRequestBase userRequestBase, UserRequestBase.UserRequestListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResult result) {

    }

    @Override
    public void onFail(int code, String e) {
        if (callback != null) {
            // The listener's onFail accepts only a message, so the numeric error code is dropped
            // here.
            callback.onFail(e);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // A non-List payload throws ClassCastException; element types are not checked.
        List list = (List) o;
        if (callback != null) {
            callback.onSuccess(list);
        }
    }
}
