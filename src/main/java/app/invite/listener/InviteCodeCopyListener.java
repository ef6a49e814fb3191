/*
 * Copy button handler: it reads the current text of the invite code field, places it on the
 * clipboard through PermissionHelper, then confirms with a toast. An empty field is copied as it
 * is.
 */
package app.invite.listener;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;

import android.view.View;

import com.privevia.user.invite.InviteActivity;

/**
 * @title: InviteCodeCopyListener
 * @description: 复制邀请码
 */
public class InviteCodeCopyListener implements View.OnClickListener {
    public final InviteActivity activity;

    public InviteCodeCopyListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String code = activity.inviteCodeInput.getText().toString();
        PermissionHelper.copyToClipboard(activity, code);
        ToastUtil.show("邀请码已复制");
    }
}
