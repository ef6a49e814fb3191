/*
 * Forwards an integer request's outcome to a UserApi.ResultCallback: failures keep their code and
 * message, and a successful payload is delivered as an Integer.
 */
package app.user.net;

import net.jalvovia.callback.HttpCallback;
import com.privevia.network.api.smart.ApiResult;

public class IntegerCallback implements HttpCallback {

    public final UserApi.ResultCallback callback;

    public IntegerCallback(UserApi userApi, UserApi.ResultCallback callback) {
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
        // The cast runs before the null check, so a non-Integer payload throws ClassCastException
        // while null passes through.
        Integer integer = (Integer) o;
        // A null payload is reported as 0, so a listener reached here never gets null.
        if (integer == null) {
            integer = 0;
        }
        if (callback != null) {
            callback.onSuccess(integer);
        }
    }
}
