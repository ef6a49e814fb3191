/*
 * Dialog button handler that closes the dialog, copies the record's phone (not its tel_x) to the
 * clipboard through PermissionHelper, using the activity's host as context, and then shows a
 * copied toast.
 */
package com.taltazo.keyuanbao.ui.ffh;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;

import android.content.DialogInterface;

public class CopyClickListener implements DialogInterface.OnClickListener {
    private final FfhActivity activity;
    private final FfhActivity.CallRecord record;

    public CopyClickListener(FfhActivity activity, FfhActivity.CallRecord record) {
        this.activity = activity;
        this.record = record;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PermissionHelper.copyToClipboard(activity.host, record.phone);
        ToastUtil.show("已复制");
    }
}
