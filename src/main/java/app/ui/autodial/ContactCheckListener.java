/*
 * Syncs the contact picker's select-all toggle with the adapter's selection. Checking it adds
 * every ContactModel in the adapter's items and skips the letter headers, while unchecking clears
 * the selection. Either way the list is redrawn, and when the adapter has a listener, the picker's
 * confirm button is updated from the new selection.
 */
package app.ui.autodial;

import android.widget.CompoundButton;

import app.contacts.dial.item.Typed;

import com.taltazo.keyuanbao.ui.autodial.ContactSelectActivity;
import com.taltazo.keyuanbao.ui.autodial.adapter.ContactAdapter;
import com.taltazo.keyuanbao.ui.autodial.model.ContactModel;

public class ContactCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final ContactSelectActivity activity;

    public ContactCheckListener(ContactSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final ContactAdapter adapter = activity.adapter;
        if (isChecked) {
            for (Typed item : adapter.items) {
                if (item instanceof ContactModel) {
                    adapter.selectedContacts.add(((ContactModel)item));
                }
            }
            adapter.notifyDataSetChanged();

            // The adapter's listener is cast to the picker activity, so whatever is registered
            // there must be a ContactSelectActivity.
            if (adapter.listener != null) {
                ((ContactSelectActivity) adapter.listener).updateConfirmButton(adapter.selectedContacts);
            }
        }
        else {
            adapter.selectedContacts.clear();
            adapter.notifyDataSetChanged();

            if (adapter.listener != null) {
                ((ContactSelectActivity) adapter.listener).updateConfirmButton(adapter.selectedContacts);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
