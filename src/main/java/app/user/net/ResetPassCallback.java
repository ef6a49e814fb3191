/*
 * Delivers a request's outcome to a UserApi.ResultCallback, forwarding failures with code and
 * message and casting a successful payload to ResetPassDO before handing it on.
 */
package app.user.net;

import net.jalvovia.callback.HttpCallback;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.ResetPassDO;

/**
 * 重置密码
 */
public class ResetPassCallback implements HttpCallback {
    public final UserApi.ResultCallback callback;

    public ResetPassCallback(UserApi userApi, UserApi.ResultCallback callback) {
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
        // A payload of another type throws ClassCastException before the listener is checked; null
        // passes the cast and is delivered as null.
        ResetPassDO resetPassDO = (ResetPassDO) o;
        if (callback != null) {
            callback.onSuccess(resetPassDO);
        }
    }
}
