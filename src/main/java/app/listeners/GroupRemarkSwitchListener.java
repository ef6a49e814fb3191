/*
 * Copies a switch's checked state into the selected flag of one SelectableContact, so that contact
 * object always matches the switch.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.model.SelectableContact;

import com.lib.accessibility.activity.GroupRemarkActivity;

public class GroupRemarkSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SelectableContact contact;

    public GroupRemarkSwitchListener(GroupRemarkActivity.GroupAdapter adapter, SelectableContact contact) {
        this.contact = contact;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This runs on every change, turning the switch both on and off.
        contact.selected = isChecked;
    }
}
