/*
 * Click handler that copies the phone field of the given GongxuDO item to the clipboard through
 * PermissionHelper.copyToClipboard.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.api.GongxuDO;
import com.taltazo.keyuanbao.ui.GongxuDetailActivity;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;

public class CopyPhoneClickListener implements View.OnClickListener {

    public final GongxuDetailActivity activity;
    public final GongxuDO item;

    public CopyPhoneClickListener(GongxuDetailActivity activity, GongxuDO item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The confirmation toast appears before the copy call runs, whatever the outcome of that
        // call.
        ToastUtil.showToast("已复制");
        PermissionHelper.copyToClipboard(activity, item.phone);
    }
}
