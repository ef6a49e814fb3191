/*
 * Adapts network callback events for a check request to a UserApi.ResultCallback, passing failures
 * through with their code and message and handing a successful payload on as a CheckDO.
 */
package app.user.net;

import net.jalvovia.callback.HttpCallback;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.CheckDO;

public class CheckCallback implements HttpCallback {

    public final UserApi.ResultCallback callback;

    public CheckCallback(UserApi userApi, UserApi.ResultCallback callback) {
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
        // A payload of any other type throws ClassCastException here, while null passes the cast
        // and reaches the listener as null.
        CheckDO checkDO = (CheckDO) o;
        if (callback != null) {
            callback.onSuccess(checkDO);
        }
    }
}
