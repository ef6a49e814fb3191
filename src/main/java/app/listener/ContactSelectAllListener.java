/*
 * Applies the select-all checkbox to each contact in adapter.items, redraws the list and updates
 * the checkbox label to "全选(n)" with the adapter's selected count.
 */
package app.listener;

import android.widget.CompoundButton;

import com.taltazo.keyuanbao.ui.ContactManagerActivity;
import com.taltazo.keyuanbao.util.ContactManager;

import app.util.TextHelper;

public class ContactSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final ContactManagerActivity activity;

    public ContactSelectAllListener(ContactManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // It iterates adapter.items, not activity.allContacts.
        for (ContactManager.Contact contact : activity.adapter.items) {
            contact.setSelect(isChecked);
        }
        activity.adapter.notifyDataSetChanged();
        activity.selectAllCheckBox.setText(TextHelper.newBuilder("全选(")
                .append(activity.adapter.getSelectedContacts().size())
                .append(")")
                .toString());
    }
}
