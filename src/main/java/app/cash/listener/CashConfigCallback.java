/*
 * Handles the reply to the cash page's configuration request. A failure shows the message and
 * closes the screen. A non-null config is stored on CashActivity, its list is fed to the adapter,
 * and its open flag sets the screen's open state.
 */
package app.cash.listener;

import app.common.base.util.ToastUtil;
import app.user.net.CashApi;

import com.privevia.user.api.domain.CashConfigDO;
import com.privevia.user.cash.ui.CashActivity;

/**
 * @title: CashConfigCallback
 * @description: 提现页面的请求数据监听
 */
public class CashConfigCallback implements CashApi.MessageCallback {

    public final CashActivity activity;

    public CashConfigCallback(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String message) {
        ToastUtil.show(message);
        activity.finish();
    }

    @Override
    public void onSuccess(Object o) {
        // A null result also finishes the activity, so the screen is never left up without a
        // config.
        CashConfigDO cashConfig = (CashConfigDO) o;
        if (cashConfig != null) {
            activity.cashConfig = cashConfig;
            activity.adapter.setItems(cashConfig.list);
            activity.updateOpenState(cashConfig.open);
        } else {
            activity.finish();
        }

    }
}
