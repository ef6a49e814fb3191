/*
 * Applies the select-all checkbox to every operator in the list adapter, refreshes the list, and
 * puts the item count in the checkbox label while it is checked.
 */
package app.listener;

import android.widget.CompoundButton;

import com.taltazo.keyuanbao.api.OperatorsDO;
import com.taltazo.keyuanbao.ui.MobileSearchDetaiNewActivity;

import app.util.TextHelper;

public class SelectAllChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final MobileSearchDetaiNewActivity activity;

    public SelectAllChangeListener(MobileSearchDetaiNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MobileSearchDetaiNewActivity.ListAdapter adapter = activity.adapter;
        for (OperatorsDO item : adapter.items) {
            item.isChecked = isChecked;
        }
        // Needed so the rows redraw with the new flags.
        adapter.notifyDataSetChanged();
        // Checked with 5 items gives the label 全选(5); unchecked restores the bare label.
        if (isChecked) {
            activity.selectAllBox.setText(TextHelper.newBuilder("全选(")
                    .append(activity.adapter.items.size()).append(")").toString());
        } else {
            activity.selectAllBox.setText("全选");
        }
    }
}
