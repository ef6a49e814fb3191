/*
 * Logs an analytics event and shows a "数据定制" dialog offering two ways to reach the app's contact.
 * The positive button copies the WeChat id to the clipboard. The negative button opens the dialer
 * with the contact phone.
 */
package app.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taltazo.keyuanbao.ui.MapSearchResultActivity;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.ui.dialog.CustomAlertDialog;
import app.contactsupport.AppHelper;
import app.base.user.stats.event.Analytics;
import app.util.TextHelper;

public class DataCustomizeClickListener implements View.OnClickListener {
    public final MapSearchResultActivity activity;

    public DataCustomizeClickListener(MapSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Analytics.logEvent("点击了 数据定制");
        // Both values are read once per click into finals so the anonymous button listeners can
        // capture them.
        final String contactPhone = AppHelper.getContactPhone();
        final String contactWechat = AppHelper.getContactWechat();
        CustomAlertDialog dialog = new CustomAlertDialog(activity.activity);
        dialog.title = "数据定制";
        dialog.message = "搜索慢！不会搜！怎么办？我们可以根据您的需求定制您所需要的数据，方便、快捷、数据量大、准确度高！如有需求请联系我们！";
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before copying; the toast then tells the user to add the
                // copied id in WeChat.
                dialog.dismiss();
                PermissionHelper.copyText(activity.activity, contactWechat);
                ToastUtil.show("微信号已复制，请打开微信APP进行添加好友");
            }
        };
        dialog.positiveText = "复制微信";
        dialog.positiveListener = positiveListener;
        DialogInterface.OnClickListener negtiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather
                // than placing the call, so phone 123 gives "tel:123".
                intent.setData(Uri.parse(TextHelper.newBuilder("tel:").append(contactPhone).toString()));
                activity.activity.startActivity(intent);
            }
        };
        dialog.negativeText = "拨打电话";
        dialog.negativeListener = negtiveListener;
        dialog.show();
    }
}
