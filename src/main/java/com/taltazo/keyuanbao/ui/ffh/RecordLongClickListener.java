/*
 * A long press on a call record row opens a confirmation dialog whose positive button deletes the
 * record through DeleteClickListener and whose negative button copies its number through
 * CopyClickListener. Returning true consumes the long press, so the row's ordinary click does not
 * also fire.
 */
package com.taltazo.keyuanbao.ui.ffh;

import app.ui.dialog.CustomAlertDialog;

import android.view.View;

public class RecordLongClickListener implements View.OnLongClickListener {
    private final FfhActivity activity;
    private final FfhActivity.CallRecord record;

    public RecordLongClickListener(FfhActivity activity, FfhActivity.CallRecord record) {
        this.activity = activity;
        this.record = record;
    }

    @Override
    public boolean onLongClick(View v) {
        //长按弹出菜单
        CustomAlertDialog dialog = new CustomAlertDialog(activity.host);
        dialog.title = "确认";
        dialog.message = "确定删除这一条通话记录吗？";
        DeleteClickListener deleteClickListener = new DeleteClickListener(activity, record);
        dialog.positiveText = "删除";
        dialog.positiveListener = deleteClickListener;
        CopyClickListener copyClickListener = new CopyClickListener(activity, record);
        dialog.negativeText = "复制";
        dialog.negativeListener = copyClickListener;
        dialog.show();
        return true;
    }
}
