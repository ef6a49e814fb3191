/*
 * Enforces a cap of 20 selected contacts in MailListAddActivity's list. It keeps the "selected N,
 * at most 20 at a time" counter and the row's number colour in step with each checkbox. Checking
 * counts the selected items across the adapter's items, refuses by unchecking the box when 20
 * others are already selected, and otherwise marks the item. Unchecking greys the number, clears
 * the flag and recounts.
 */
package app.ui.listener;

import android.text.Html;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import app.model.SelectableContact;

import com.taltazo.keyuanbao.R;
import com.lib.accessibility.activity.addfriend.MailListAddActivity;

public class MailListCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MailListAddActivity.MailListAdapter mailListActivity;
    public final MailListAddActivity.MailListAdapter.MailListViewHolder checkBox;
    public final SelectableContact item;

    public MailListCheckListener(MailListAddActivity.MailListAdapter activity, MailListAddActivity.MailListAdapter.MailListViewHolder holder, SelectableContact item) {
        this.mailListActivity = activity;
        this.checkBox = holder;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            // The count includes this item when its flag is already true; the limit test below
            // subtracts that out.
            int count = 0;
            for (SelectableContact item : mailListActivity.items) {
                if (item.selected) {
                    count++;
                }
            }
            // The box is unchecked when 20 others are already selected; if this listener is on that box,
            // this re-enters the unchecked branch.
            if (count - (item.selected ? 1 : 0) >= 20) {
                // Example: with 20 others selected, 20 - 0 >= 20, so the box is unchecked. With 19
                // selected, the item is accepted and the counter shows 20.
                checkBox.checkBox.setChecked(false);
            } else {
                checkBox.numberText.setTextColor(ContextCompat.getColor(mailListActivity.owner.activity, R.color.themeColor));
                // The counter shows count + 1 to include this item, which is not flagged until the
                // next line. When every item is already flagged, the count is shown as it is.
                mailListActivity.owner.selectNumView.setText(Html.fromHtml(String.format("已选<font color='#33CA90'>%s</font>，一次最多20人", String.valueOf(count != mailListActivity.items.size() ? count + 1 : count))));
                item.selected = true;
            }
        } else {
            checkBox.numberText.setTextColor(ContextCompat.getColor(mailListActivity.owner.activity, R.color.gray_5e));
            item.selected = false;
            // The recount runs after the flag is cleared, so the total already excludes this item;
            // e.g. 20 selected before unchecking shows 19.
            int count = 0;
            for (SelectableContact item : mailListActivity.items) {
                if (item.selected) {
                    count++;
                }
            }
            mailListActivity.owner.selectNumView.setText(Html.fromHtml(String.format("已选<font color='#33CA90'>%s</font>，一次最多20人", String.valueOf(count))));
        }
    }
}
