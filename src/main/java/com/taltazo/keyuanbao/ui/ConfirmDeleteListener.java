/*
 * Confirms the deletion of one contact. On the dialog's button it closes the dialog and runs a
 * ContactDeleteTask on MainThread.executor, using the activity and contact from the
 * DeleteClickListener that opened the dialog. A DeleteCallback is passed so the list can be
 * updated once the delete completes.
 */
package com.taltazo.keyuanbao.ui;

import app.main.core.util.ContactDeleteTask;
import app.support.util.MainThread;

import android.content.DialogInterface;

import com.taltazo.keyuanbao.util.ContactManager;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener{
    public final DeleteClickListener deleteListener;

    public ConfirmDeleteListener(DeleteClickListener deleteListener){
        this.deleteListener = deleteListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        ContactManager contactManager = ContactManager.getInstance();
        ContactDeleteTask deleteTask = new ContactDeleteTask(contactManager
                , deleteListener.activity
                , deleteListener.contact
                , new DeleteCallback(this));
        MainThread.executor.execute(deleteTask);

    }
}
