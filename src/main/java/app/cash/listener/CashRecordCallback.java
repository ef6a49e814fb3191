/*
 * Receives the withdrawal record list and hands the returned list directly to CashRecordActivity's
 * adapter. A failure only shows a toast, so the screen and any items already shown stay in place.
 */
package app.cash.listener;

import app.common.base.util.ToastUtil;
import app.user.net.CashApi;

import com.privevia.user.cash.ui.CashRecordActivity;

import java.util.List;

/**
 * @title: CashRecordCallback
 * @description: 获取提现记录的网络请求返回数据监听
 */
public class CashRecordCallback implements CashApi.MessageCallback {

    public final CashRecordActivity activity;

    public CashRecordCallback(CashRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(Object o) {
        List records = (List) o;
        activity.adapter.setItems(records);
    }
}
