/*
 * Opens the phone call dialog for the job detail being shown. It reads activity.zhaopinDO.phone at
 * click time rather than at construction, so it uses whatever record the activity holds then.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.ZhaopinDetailActivity;

import app.contactsupport.AppHelper;

/**
 * 发起拨打电话
 * 岗位详情的入口
 */
public class ZhaopinCallListener implements View.OnClickListener {

    public final ZhaopinDetailActivity activity;

    public ZhaopinCallListener(ZhaopinDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppHelper.showPhoneCallDialog(activity.context, activity.zhaopinDO.phone);
    }
}
