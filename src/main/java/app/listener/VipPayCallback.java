/*
 * Payment result handler for the VIP center. Success closes the screen, failure shows the message
 * as a toast, and cancellation does nothing.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.VipCenterActivity;
import com.privevia.user.payment.ui.PayActivity;

import app.common.base.util.ToastUtil;

public class VipPayCallback implements PayActivity.PayCallback {
    public final VipCenterActivity activity;

    public VipPayCallback(VipCenterActivity vipCenterActivity) {
        this.activity = vipCenterActivity;
    }

    @Override
    public void onSuccess() {
        activity.finish();
    }

    @Override
    public void onFail(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onCancel() {
    }
}
