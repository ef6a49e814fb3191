package app.contactsupport;

import android.app.Activity;

import com.privevia.assemble.cache.serializable.SerialCacheList;
import com.taltazo.keyuanbao.util.ContactManager;

import java.util.ArrayList;
import java.util.List;

import app.common.base.util.ToastUtil;
import app.support.util.MainThread;
import common.permission.PermissionCallback;

/**
 * 清理通讯录: once the contacts permissions are granted, deletes from the phone every contact the
 * app added and empties the app's list of them (on the executor), then says so.
 */
public class ContactDeletePermissionCallback implements PermissionCallback {
    public final ContactManager manager;
    public final Activity activity;

    public ContactDeletePermissionCallback(ContactManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        MainThread.executor.execute(new Runnable() {
            @Override
            public void run() {
                SerialCacheList<ContactManager.Contact> cache = SerialCacheList.getInst(ContactManager.Contact.class);
                List<ContactManager.Contact> added = new ArrayList<>(cache.getList());
                for (ContactManager.Contact contact : added) {
                    manager.deleteContact(activity, contact.name);
                }
                cache.clear();
                ToastUtil.showSuccess("清理成功！");
            }
        });
    }

    @Override
    public void onDenied() {
        ToastUtil.show("没有读写联系人权限，无法清理通讯录");
    }
}
