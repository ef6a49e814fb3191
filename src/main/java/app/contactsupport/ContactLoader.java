package app.contactsupport;

import com.privevia.assemble.cache.serializable.SerialCacheList;
import com.taltazo.keyuanbao.ui.ContactManagerActivity;
import com.taltazo.keyuanbao.util.ContactManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.support.util.MainThread;

/**
 * Loads the contacts the app added to the phone (kept one number per entry in the SerialCacheList
 * of ContactManager.Contact) into the contact manager screen, one row per name with all its
 * numbers, newest first. Runs on the executor; the screen is updated on the main thread.
 */
public class ContactLoader implements Runnable {
    public final ContactManager manager;
    public final ContactManagerActivity activity;
    public final ContactManager.Listener listener;

    public ContactLoader(ContactManager manager, ContactManagerActivity activity, ContactManager.Listener listener) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        List<ContactManager.Contact> added = new ArrayList<>(SerialCacheList.getInst(ContactManager.Contact.class).getList());
        Map<String, List<String>> phonesByName = new LinkedHashMap<>();
        for (ContactManager.Contact contact : added) {
            List<String> phones = phonesByName.get(contact.name);
            if (phones == null) {
                phones = new ArrayList<>();
                phonesByName.put(contact.name, phones);
            }
            if (contact.phones != null) {
                for (String phone : contact.phones) {
                    if (!phones.contains(phone)) {
                        phones.add(phone);
                    }
                }
            }
        }
        final List<ContactManager.Contact> contacts = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : phonesByName.entrySet()) {
            contacts.add(new ContactManager.Contact(entry.getKey(), entry.getValue().toArray(new String[0])));
        }
        MainThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                activity.allContacts = contacts;
                activity.adapter.replaceItems(contacts);
                activity.loadingDialog.dismiss();
            }
        });
    }
}
