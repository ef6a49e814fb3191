/*
 * Click handler for one contact row: it toggles the row's model in the owning adapter's selection
 * set, redraws the list, and passes the new selection to the select activity so it can update its
 * confirm button.
 */
package app.dial.contacts;

import android.view.View;

import com.taltazo.keyuanbao.ui.autodial.ContactSelectActivity;
import com.taltazo.keyuanbao.ui.autodial.adapter.ContactAdapter;
import com.taltazo.keyuanbao.ui.autodial.model.ContactModel;

public class ContactToggleListener implements View.OnClickListener {

    public final ContactAdapter.ContactViewHolder holder;

    public final ContactModel model;

    public ContactToggleListener(ContactAdapter.ContactViewHolder holder, ContactModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        ContactAdapter outer = holder.adapter;
        ContactModel currentModel = model;
        // Membership decides the direction, so repeated clicks alternate: a selected model is
        // removed and an unselected one is added. The collection's contains check, and so the
        // model's equality, decides what counts as the same contact.
        if(outer.selectedContacts.contains(currentModel)){
            outer.selectedContacts.remove(currentModel);
        } else {
            outer.selectedContacts.add(currentModel);
        }
        outer.notifyDataSetChanged();
        // The callback goes through a cast to ContactSelectActivity. A null listener skips it.
        if (outer.listener != null) {
            ((ContactSelectActivity) outer.listener).updateConfirmButton(outer.selectedContacts);
        }
    }
}
