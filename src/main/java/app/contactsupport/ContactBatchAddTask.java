package app.contactsupport;

import com.privevia.assemble.cache.serializable.SerialCacheList;
import com.taltazo.keyuanbao.ui.ContactManagerActivity;
import com.taltazo.keyuanbao.util.ContactManager;

import java.util.ArrayList;
import java.util.List;

import app.support.util.MainThread;

/**
 * The contact manager's batch job on the selected contacts (its confirm dialog is "删除"): deletes
 * each from the phone's address book and from the list of contacts the app added, then reports on
 * the main thread. Runs on the executor.
 */
public class ContactBatchAddTask implements Runnable {
    public final ContactManager manager;
    public final List<ContactManager.Contact> contacts;
    public final ContactManagerActivity activity;
    public final ContactManager.ActionCallback callback;

    public ContactBatchAddTask(ContactManager manager, List<ContactManager.Contact> contacts,
                               ContactManagerActivity activity, ContactManager.ActionCallback callback) {
        this.manager = manager;
        this.contacts = contacts;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        SerialCacheList<ContactManager.Contact> cache = SerialCacheList.getInst(ContactManager.Contact.class);
        for (ContactManager.Contact contact : contacts) {
            manager.deleteContact(activity, contact.name);
            for (ContactManager.Contact item : new ArrayList<>(cache.getList())) {
                if (item.name != null && item.name.equals(contact.name)) {
                    cache.remove(item);
                }
            }
        }
        MainThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onComplete();
            }
        });
    }
}
