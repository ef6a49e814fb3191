/*
 * Copies a checkbox's state straight into its SelectableContact's selected flag. Unlike
 * MailListCheckListener's limit of 20, there is no cap on how many contacts can be chosen.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import app.model.SelectableContact;

import com.lib.accessibility.activity.addfriend.FriendRemarkActivity;

public class FriendRemarkCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SelectableContact item;

    public FriendRemarkCheckListener(FriendRemarkActivity.RemarkAdapter adapter, SelectableContact item) {
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        item.selected = b;
    }
}
