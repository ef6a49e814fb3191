package app.main.core.util;

import android.app.Activity;

import com.privevia.assemble.cache.serializable.SerialCacheList;
import com.taltazo.keyuanbao.util.ContactManager;

import java.util.ArrayList;
import java.util.List;

import app.support.util.MainThread;

/**
 * Deletes one contact from the phone's address book (off the main thread), drops it from the list
 * of contacts the app added, then reports back on the main thread.
 */
public class ContactDeleteTask implements Runnable {
    public final ContactManager manager;
    public final Activity activity;
    public final ContactManager.Contact contact;
    public final ContactManager.ActionCallback callback;

    public ContactDeleteTask(ContactManager manager, Activity activity, ContactManager.Contact contact,
                             ContactManager.ActionCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.contact = contact;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.deleteContact(activity, contact.name);
        SerialCacheList<ContactManager.Contact> cache = SerialCacheList.getInst(ContactManager.Contact.class);
        List<ContactManager.Contact> added = new ArrayList<>(cache.getList());
        for (ContactManager.Contact item : added) {
            if (item.name != null && item.name.equals(contact.name)) {
                cache.remove(item);
            }
        }
        MainThread.runOnMainThread(callback::onComplete);
    }
}
