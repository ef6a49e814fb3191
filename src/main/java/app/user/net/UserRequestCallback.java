/*
 * Connects request events to a UserRequestBase.UserRequestListener, casting a successful payload
 * to UserDO and reporting failures by their message alone.
 */
package app.user.net;

import net.jalvovia.callback.HttpCallback;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserDO;

public class UserRequestCallback implements HttpCallback {
    public final UserRequestBase.UserRequestListener callback;

    public UserRequestCallback(UserRequestBase userRequestBase, UserRequestBase.UserRequestListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResult result) {
    }

    @Override
    public void onFail(int code, String e) {
        // The error code is discarded because the listener's onFail takes only a message.
        if (callback != null) {
            callback.onFail(e);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // A non-UserDO payload throws ClassCastException; null passes through to the listener.
        UserDO userDO = (UserDO) o;
        if (callback != null) {
            callback.onSuccess(userDO);
        }
    }
}
