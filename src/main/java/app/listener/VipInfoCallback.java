/*
 * Handles the VIP info API reply for the VIP center screen, and both outcomes dismiss the loading
 * dialog. A failure toasts the message. A success with a non-null UserVipDO writes its vip_end
 * into the end-date text, prefixed with "至 ".
 */
package app.listener;

import android.widget.TextView;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.UserVipDO;
import com.taltazo.keyuanbao.ui.VipCenterActivity;

import app.common.base.util.ToastUtil;
import app.util.TextHelper;

public class VipInfoCallback implements Api.Callback {

    public final VipCenterActivity activity;

    public VipInfoCallback(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFial(int code, String msg) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(Object data) {
        UserVipDO user = (UserVipDO) data;
        activity.loadingDialog.dismiss();
        if (user != null) {
            TextView vipEndText = activity.vipEndText;
            TextHelper.appendAndSetText(TextHelper.newBuilder("至 "), user.vip_end, vipEndText);
        }
    }
}
