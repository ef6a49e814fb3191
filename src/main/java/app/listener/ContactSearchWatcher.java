/*
 * Filters the contact manager list as the user types. After each edit it swaps the adapter's items
 * for either the full allContacts list or the contacts whose names contain the typed text. It then
 * rewrites the select-all label with the selected count.
 */
package app.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.taltazo.keyuanbao.ui.ContactManagerActivity;
import com.taltazo.keyuanbao.util.ContactManager;

import app.util.TextHelper;

import java.util.ArrayList;

public class ContactSearchWatcher implements TextWatcher {
    public final ContactManagerActivity activity;

    public ContactSearchWatcher(ContactManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from activity.searchEditText rather than from the Editable argument.
        final String key = activity.searchEditText.getText().toString();
        if (TextUtils.isEmpty(key)) {
            activity.adapter.replaceItems(activity.allContacts);
            // The label is built after replaceItems, giving for example "全选(3)" from the adapter's
            // selected contacts.
            activity.selectAllCheckBox.setText(TextHelper.newBuilder("全选(")
                    .append(activity.adapter.getSelectedContacts().size())
                    .append(")")
                    .toString());
        } else {
            // show only contacts whose name contains the key
            ArrayList<ContactManager.Contact> matched = new ArrayList<>();
            for (ContactManager.Contact contact : activity.allContacts) {
                // String.contains is case-sensitive and matches anywhere, so the key "张" keeps
                // both "张三" and "小张". No matches leaves the adapter empty.
                if (contact.getName().contains(key)) {
                    matched.add(contact);
                }
            }
            activity.adapter.replaceItems(matched);
            activity.selectAllCheckBox.setText(TextHelper.newBuilder("全选(")
                    .append(activity.adapter.getSelectedContacts().size())
                    .append(")")
                    .toString());
        }
    }
}
