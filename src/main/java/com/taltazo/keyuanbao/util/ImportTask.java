/*
 * Runs the import loop for one permission listener, inserting each contact under its prefixed
 * name. It then posts an ImportDoneNotifier through MainThread.runOnUiThread so onSuccess runs on
 * the UI thread.
 */
package com.taltazo.keyuanbao.util;

import app.support.util.MainThread;

class ImportTask implements Runnable {
    final ImportPermissionListener listener;

    public ImportTask(ImportPermissionListener importPermissionListener) {
        listener = importPermissionListener;
    }

    @Override
    public void run() {
        for (Object con : listener.contacts) {
            ContactManager.Contact contact = (ContactManager.Contact) con;
            String name = listener.manager.getContactPrefix() + contact.getName();
            String[] phones = contact.getPhones();
            // Contacts with a null or empty phone array are skipped entirely, so no raw contact is
            // created for them.
            if (phones == null || phones.length <= 0) {
                continue;
            }
            ContactManager.insertContact(listener.manager, listener.activity, name, phones);
        }
        // Success is posted after the loop no matter how many contacts were inserted, including
        // for an empty list.
        MainThread.runOnUiThread(new ImportDoneNotifier(this));
    }
}
