/*
 * On long press, copies the item's wechat field to the clipboard through PermissionHelper and
 * confirms with a toast.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.AicaigouDetailActivity;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;

public class WechatLongClickListener implements View.OnLongClickListener {

    public final AicaigouDetailActivity activity;

    public WechatLongClickListener(AicaigouDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        PermissionHelper.copyText(activity.activity, activity.item.wechat);
        ToastUtil.showToast("已复制");
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
