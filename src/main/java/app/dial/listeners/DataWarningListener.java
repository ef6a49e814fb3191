/*
 * On click, shows an alert on the fragment's context saying that call records and tasks stay on
 * the device only and are deleted along with the app.
 */
package app.dial.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.taltazo.keyuanbao.ui.autodial.fragment.DialSettingFragment;

import app.ui.dialog.CustomAlertDialog;

public class DataWarningListener implements View.OnClickListener {
    public final DialSettingFragment fragment;

    public DataWarningListener(DialSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CustomAlertDialog dialog = new CustomAlertDialog(fragment.getContext());
        dialog.title = "提示";
        String content = "本功能所有电话记录和任务均存储在本机中，不会上传到服务器。请重视数据安全，如您卸载了App，数据将一同被删除，请慎重！";
        dialog.message = content;
        // The only button configured is the positive one, and it just dismisses the alert, so this
        // is a one-button notice.
        DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        dialog.positiveText = "我知道了";
        dialog.positiveListener = positive;
        dialog.show();
    }
}
