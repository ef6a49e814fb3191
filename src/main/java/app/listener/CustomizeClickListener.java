/*
 * On click, logs an analytics event and shows a data-customisation dialog with two contact routes.
 * The positive button dismisses the dialog, copies the contact WeChat ID to the clipboard and
 * tells the user to add it in WeChat. The negative button opens the phone dialer with the contact
 * phone number.
 */
package app.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.contactsupport.AppHelper;
import app.ui.dialog.CustomAlertDialog;
import app.base.user.stats.event.Analytics;
import app.util.TextHelper;
import com.taltazo.keyuanbao.ui.MobileSearchDetaiNewActivity;

/**
 * 点击数据定制
 */
public class CustomizeClickListener implements View.OnClickListener {

    public final MobileSearchDetaiNewActivity activity;

    public CustomizeClickListener(MobileSearchDetaiNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.logEvent("点击了 数据定制");
        // Both contact values are read once per click and are captured by the two button listeners
        // built below.
        String phone = AppHelper.getContactPhone();
        String wechat = AppHelper.getContactWechat();
        CustomAlertDialog dialog = new CustomAlertDialog(activity.activity);
        dialog.title = "数据定制";
        dialog.message = "搜索慢！不会搜！怎么办？我们可以根据您的需求定制您所需要的数据，方便、快捷、数据量大、准确度高！如有需求请联系我们！";
        DialogInterface.OnClickListener copyListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PermissionHelper.copyToClipboard(activity.activity, wechat);
                ToastUtil.show("微信号已复制，请打开微信APP进行添加好友");
            }
        };
        dialog.positiveText = "复制微信";
        dialog.positiveListener = copyListener;
        DialogInterface.OnClickListener callListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_VIEW with a tel: URI opens the dialer with the number filled in; the user
                // still places the call.
                Intent intent = new Intent(); //创建Intent对象
                intent.setAction(Intent.ACTION_VIEW); //设置动作
                // A phone value of 12345 becomes the URI tel:12345.
                intent.setData(Uri.parse(TextHelper.newBuilder("tel:").append(phone).toString())); //加载号码
                activity.activity.startActivity(intent); //开启活动
            }
        };
        dialog.negativeText = "拨打电话";
        dialog.negativeListener = callListener;
        dialog.show();
    }

}
