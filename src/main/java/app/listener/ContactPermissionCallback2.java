/*
 * Reacts to the result of a contacts permission request for the contact manager screen. On denial
 * it shows a toast and closes the screen. On grant it shows the loading dialog and runs a
 * ContactLoader through the MainThread executor.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.ContactManagerActivity;
import com.taltazo.keyuanbao.util.ContactManager;

import app.contactsupport.ContactLoader;
import common.permission.PermissionCallback;
import app.support.util.MainThread;
import app.common.base.util.ToastUtil;

public class ContactPermissionCallback2 implements PermissionCallback {

    public final ContactManagerActivity activity;

    public ContactPermissionCallback2(ContactManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        ToastUtil.showToast("权限被拒绝，无法使用此功能");
        activity.finish();
    }

    @Override
    public void onGranted() {
        // The dialog is shown before the load is queued on the executor.
        activity.loadingDialog.show();
        ContactManager manager = ContactManager.getInstance();
        ContactManagerActivity contactManagerActivity = activity.activity;
        ContactManager.Listener listener = new ContactManager.Listener() {
        };
        ContactLoader loader = new ContactLoader(manager, contactManagerActivity, listener);
        MainThread.executor.execute(loader);
    }
}
