/*
 * Receives the result of a cash API request and puts it into the fragment's record adapter as the
 * full item list. The fail handler does nothing, so the list stays unchanged on error.
 */
package app.invite.listener2;

import app.user.net.CashApi;

import com.privevia.user.invite.fragment.CashAllRecordFragment;

import java.util.List;

/**
 * 全部提现记录回调
 */
public class CashRecordCallback implements CashApi.MessageCallback {

    public final CashAllRecordFragment fragment;

    public CashRecordCallback(CashAllRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to a raw List, so the request side must deliver a List here.
        List list = (List) result;
        fragment.adapter.setItems(list);
    }

    @Override
    public void onFail(String errorMsg) {

    }
}
