/*
 * Opens a confirmation dialog for deleting one contact row. Its final fields carry the activity,
 * adapter, contact and bind-time position on to ConfirmDeleteListener and DeleteCallback.
 */
package com.taltazo.keyuanbao.ui;

import android.content.DialogInterface;
import android.view.View;

import app.ui.dialog.CustomAlertDialog;
import app.util.TextHelper;

import com.taltazo.keyuanbao.ui.ContactManagerActivity.ListAdapter;
import com.taltazo.keyuanbao.util.ContactManager.Contact;

public class DeleteClickListener implements View.OnClickListener {
    public final ContactManagerActivity activity;  //当前活动
    public final int position;     // 条目在列表中的位置
    public final ListAdapter adapter;  //列表适配器，删除后刷新数据
    public final Contact contact;

    public DeleteClickListener(ContactManagerActivity activity, ListAdapter adapter, Contact contact, int position) {
        this.activity = activity;
        this.adapter = adapter;
        this.contact = contact;
        this.position = position;
    }

    /**
     * The last dialog this listener opened. It is kept so that repeated taps while it is still
     * showing return early instead of stacking a second dialog.
     */
    public CustomAlertDialog dialog;
    @Override
    public void onClick(View v) {


        if (dialog != null && dialog.isShowing()){
            return;
        }
        CustomAlertDialog alertDialog = new CustomAlertDialog(activity);
        dialog = alertDialog;
        alertDialog.title = "删除提示";
        // The message embeds the contact's name between the fixed prefix and suffix.
        String message = TextHelper.newBuilder("确定删除 ")
                .append(contact.getName())
                .append(" 吗？")
                .toString();
        alertDialog.message = message;


        // The confirm listener receives this object, and through it the delete task and callback
        // learn which contact and position to act on.
        DialogInterface.OnClickListener listener = new ConfirmDeleteListener(this);
        alertDialog.positiveText = "删除";
        alertDialog.positiveListener = listener;

        alertDialog.negativeText = "取消";
        alertDialog.negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog; nothing is deleted.
                dialog.dismiss();
            }
        };

        alertDialog.show();
    }
}
