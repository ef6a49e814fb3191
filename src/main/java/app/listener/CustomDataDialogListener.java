/*
 * Click handler for the custom-data offer. It logs an analytics event, then shows a dialog with
 * two buttons: one copies the getContactWechat value to the clipboard, the other opens the dialer
 * with the contact phone. Both values are read at click time and captured by the button handlers.
 */
package app.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchResultNew2Activity;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.contactsupport.AppHelper;
import app.ui.dialog.CustomAlertDialog;
import app.base.user.stats.event.Analytics;
import app.util.TextHelper;

public class CustomDataDialogListener implements View.OnClickListener {
    public final CompanySearchResultNew2Activity activity;

    public CustomDataDialogListener(CompanySearchResultNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.logEvent("点击了 数据定制");
        String phone = AppHelper.getContactPhone();
        String wechat = AppHelper.getContactWechat();
        CustomAlertDialog dialog = new CustomAlertDialog(activity.context);
        dialog.title = "数据定制";
        dialog.message = "搜索慢！不会搜！怎么办？我们可以根据您的需求定制您所需要的数据，方便、快捷、数据量大、准确度高！如有需求请联系我们！";
        dialog.positiveText = "复制微信";
        // The positive button dismisses the dialog before copying, then shows a toast telling the
        // user the ID is ready to paste.
        dialog.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                PermissionHelper.copyToClipboard(activity.context, wechat);
                ToastUtil.showToast("微信号已复制，请打开微信APP进行添加好友");
            }
        };
        dialog.negativeText = "拨打电话";
        dialog.negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A VIEW intent with a tel: URI opens the dialer with the number filled in but
                // does not place the call. No call permission is needed.
                Intent dialIntent = new Intent();
                dialIntent.setAction("android.intent.action.VIEW");
                dialIntent.setData(Uri.parse(TextHelper.newBuilder("tel:").append(phone).toString()));
                activity.context.startActivity(dialIntent);
            }
        };
        dialog.show();
    }
}
