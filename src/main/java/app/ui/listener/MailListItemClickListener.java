/*
 * Row-click handler that toggles a contact by setting its checkbox to the opposite of the item's
 * selected flag, so the checkbox's own change listener handles the change. The new state follows
 * the model flag, not what the box currently shows.
 */
package app.ui.listener;

import android.view.View;

import app.model.SelectableContact;

import com.lib.accessibility.activity.addfriend.MailListAddActivity;

public class MailListItemClickListener implements View.OnClickListener {
    public final SelectableContact item;

    public final MailListAddActivity.MailListAdapter.MailListViewHolder checkBox;

    public MailListItemClickListener(MailListAddActivity.MailListAdapter activity, SelectableContact item, MailListAddActivity.MailListAdapter.MailListViewHolder holder) {
        this.item = item;
        this.checkBox = holder;
    }

    @Override
    public void onClick(View view) {
        boolean isSelected = item.selected;
        checkBox.checkBox.setChecked(!isSelected);
    }
}
