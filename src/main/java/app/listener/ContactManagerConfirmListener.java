/*
 * Confirm-button handler for the contact dialog that adds the selected contacts in one batch. It
 * closes the dialog, shows the loading indicator and gives a ContactBatchAddTask the contact
 * manager, the adapter's selected contacts, the activity and a callback. When the task completes,
 * the callback hides the indicator, shows a success toast and calls requestContactsPermission on
 * the activity.
 */
package app.listener;

import android.content.DialogInterface;

import com.taltazo.keyuanbao.ui.ContactManagerActivity;
import com.taltazo.keyuanbao.util.ContactManager;

import app.support.util.MainThread;
import app.common.base.util.ToastUtil;
import app.contactsupport.ContactBatchAddTask;

import java.util.List;

public class ContactManagerConfirmListener implements DialogInterface.OnClickListener {
    public final ContactDialogListener parentListener;

    public ContactManagerConfirmListener(ContactDialogListener contactDialogHolder) {
        this.parentListener = contactDialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The loading dialog is shown here and hidden only in onComplete, so it stays up for the
        // whole batch.
        parentListener.outer.activity.loadingDialog.show();
        ContactManager instance = ContactManager.getInstance();
        ContactManagerActivity batchActivity = parentListener.outer.activity.activity;
        // The contacts are read from the adapter's selection at the moment of the click.
        List<ContactManager.Contact> selectedContact = parentListener.outer.activity.adapter.getSelectedContacts();
        ContactManager.ActionCallback callback = new ContactManager.ActionCallback() {
            @Override
            public void onComplete() {
                parentListener.outer.activity.loadingDialog.dismiss();
                ToastUtil.show("操作成功");
                ContactManagerActivity.requestContactsPermission(parentListener.outer.activity);
            }
        };
        // ContactBatchAddTask runs on the shared MainThread executor, not on the click thread.
        Runnable batchRunnable = new ContactBatchAddTask(instance, selectedContact, batchActivity, callback);
        MainThread.executor.execute(batchRunnable);
    }
}
