/*
 * Handles the withdrawal request reply. Both paths first hide the loading indicator. On failure it
 * then shows the server message and leaves the cash screen open.
 */
package app.cash.listener;

import app.common.base.util.ToastUtil;
import app.user.UserHelper;
import app.user.net.CashApi;

import android.content.Intent;

import com.privevia.user.api.domain.UserDO;
import com.privevia.user.cash.ui.CashActivity;
import com.privevia.user.cash.ui.CashResultActivity;

/**
 * @title: CashWithdrawCallback
 * @description: 提现请求返回数据监听
 */
public class CashWithdrawCallback implements CashApi.MessageCallback {

    public final CashActivity activity;

    public CashWithdrawCallback(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String message) {
        ToastUtil.hideLoading();
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(Object o) {
        // On success the returned UserDO is saved as the current user before CashResultActivity
        // opens. CashActivity is then finished, so going back from the result screen skips the
        // form.
        UserDO user = (UserDO) o;
        ToastUtil.hideLoading();
        UserHelper.saveUser(user);

        activity.startActivity(new Intent(activity, CashResultActivity.class));
        activity.finish();
    }
}
