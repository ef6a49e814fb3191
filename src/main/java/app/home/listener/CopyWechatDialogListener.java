/*
 * Dialog button handler that dismisses the dialog, copies wechatId with PermissionHelper.copyText
 * and shows a long toast. BannerClickListener uses it as the negative button.
 */
package app.home.listener;

import android.content.DialogInterface;

import com.taltazo.keyuanbao.ui.fragment.HomeFragment;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;

public class CopyWechatDialogListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final String wechatId;

    public CopyWechatDialogListener(HomeFragment fragment, String wechatId) {
        this.fragment = fragment;
        this.wechatId = wechatId;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
        PermissionHelper.copyText(fragment.getContext(), wechatId);
        ToastUtil.showLong("微信号已复制");
    }
}
