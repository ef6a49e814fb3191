/*
 * Shows a contact dialog on GongxuFragment that offers to call the contact phone or copy the
 * contact WeChat ID from AppHelper. Inline anonymous listeners repeat what DialPhoneDialogListener
 * and CopyWechatDialogListener do.
 */
package app.home.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taltazo.keyuanbao.ui.fragment.GongxuFragment;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.ui.dialog.CustomAlertDialog;
import app.contactsupport.AppHelper;

public class PublishSupplyClickListener implements View.OnClickListener {
    public final GongxuFragment fragment;

    public PublishSupplyClickListener(GongxuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Read once per click and captured as final locals by both anonymous listeners, so each
        // button uses the values from when the dialog opened.
        final String phone = AppHelper.getContactPhone();
        final String wechat = AppHelper.getContactWechat();

        CustomAlertDialog dialog = new CustomAlertDialog(fragment.getContext());
        dialog.title = "发布供需";
        dialog.message = "免费发布供需信息，为供应商提供了一个展示自己供应货物信息的平台。有需要请联系我们！";

        dialog.positiveText = "拨打电话";
        dialog.positiveListener = new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();

                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                fragment.startActivity(intent);
            }

        };

        dialog.negativeText = "复制微信";
        dialog.negativeListener = new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                PermissionHelper.copyText(fragment.getContext(), wechat);
                ToastUtil.showLong("微信号已复制");
            }

        };

        dialog.show();
    }
}
