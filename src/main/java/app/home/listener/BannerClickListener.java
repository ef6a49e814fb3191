/*
 * On a banner tap in HomeFragment, shows a dialog that offers to call the contact phone or copy
 * the contact WeChat ID from AppHelper. The buttons are handled by DialPhoneDialogListener and
 * CopyWechatDialogListener. The tapped item's data and position are ignored.
 */
package app.home.listener;

import com.taltazo.keyuanbao.ui.fragment.HomeFragment;
import com.youth.banner.listener.OnBannerListener;

import app.ui.dialog.CustomAlertDialog;
import app.contactsupport.AppHelper;

public final class BannerClickListener implements OnBannerListener {
    public BannerClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final HomeFragment fragment;

    @Override
    public final void OnBannerClick(Object data, int position) {
        HomeFragment homeFragment = this.fragment;

        // Read on each tap, so every dialog uses the values current at that moment.
        String contactPhone = AppHelper.getContactPhone();
        String contactWechat = AppHelper.getContactWechat();

        CustomAlertDialog dialog = new CustomAlertDialog(homeFragment.getContext());
        dialog.title = "办理电销卡";
        dialog.message = "提供各行业虚商卡办理，解决高频封号问题，有问题请联系我们！";

        dialog.positiveText = "拨打电话";
        dialog.positiveListener = new DialPhoneDialogListener(homeFragment, contactPhone);

        dialog.negativeText = "复制微信";
        dialog.negativeListener = new CopyWechatDialogListener(homeFragment, contactWechat);

        dialog.show();
    }
}
