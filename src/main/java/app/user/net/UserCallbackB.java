/*
 * Forwards a user request's outcome to a UserApi.ResultCallback: failures keep their code and
 * message, and success hands the listener the payload cast to UserDO.
 */
package app.user.net;

import net.jalvovia.callback.HttpCallback;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserDO;

public class UserCallbackB implements HttpCallback {
    public final UserApi.ResultCallback callback;

    public UserCallbackB(UserApi userApi, UserApi.ResultCallback callback) {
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
        // The cast fails with ClassCastException for any other payload type, but a null payload is
        // passed on unchanged.
        UserDO userDO = (UserDO) o;
        if (callback != null) {
            callback.onSuccess(userDO);
        }
    }
}
