package app.user.net;

import net.jalvovia.callback.HttpCallback;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.CheckAnswerDO;

/**
 * Adapts HttpCallback to UserApi.ResultCallback for the security-answer check.
 */
public class CheckAnswerResultAdapter implements HttpCallback {
    public final UserApi.ResultCallback callback;

    public CheckAnswerResultAdapter(UserApi userApi, UserApi.ResultCallback callback) {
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
        CheckAnswerDO checkAnswerDO = (CheckAnswerDO) o;
        if (callback != null) {
            callback.onSuccess(checkAnswerDO);
        }
    }
}
