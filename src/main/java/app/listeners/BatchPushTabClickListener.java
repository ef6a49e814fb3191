/*
 * Handles a tap on one number tab of the batch-push screen, given its list position and
 * SelectionState. While enabled, positions 25 and 50 act as "more" tabs: 25 appends another 25
 * tabs, and 50 clears the list and refills it through loadNumbers. Any other tap selects just that
 * tab and copies its index into startEt.
 */
package app.listeners;

import android.view.View;

import com.lib.accessibility.activity.BatchPushMsgActivity;

import app.model.SelectionState;

public final class BatchPushTabClickListener implements View.OnClickListener {

    public final BatchPushMsgActivity.NumberAdapter adapter;
    public final SelectionState tab;
    public final int position;

    public BatchPushTabClickListener(BatchPushMsgActivity.NumberAdapter adapter, int position, SelectionState tab) {
        this.adapter = adapter;
        this.position = position;
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {

        // Both checks matter: expanding clears enabled on item 25, so a later tap there falls
        // through to plain selection with index 5001.
        if (position == 25 && tab.enabled) {
            // 第一层更多
            SelectionState moreTab = adapter.activity.adapter.items.get(25);
            moreTab.index = 5001;
            moreTab.enabled = false;

            // This adds positions 26 to 50 with index i*200+1, so 26 gives 5201 and 50 gives
            // 10001. Only the last tab is enabled, which makes it the next "more" tab. The new
            // tabs land at these positions only if the list held exactly 26 items.
            for (int i = 26; i < 51; i++) {
                SelectionState tab = new SelectionState();
                if (i == 50) tab.enabled = true;
                tab.index = i*200 + 1;
                adapter.activity.adapter.items.add(tab);
            }

            adapter.activity.adapter.notifyDataSetChanged();

        } else if (position == 50 && tab.enabled) {
            // 第二层更多
            adapter.activity.adapter.items.clear();
            adapter.activity.loadNumbers();

        } else {

            // This is single-select: every item is rewritten, so checked stays true only at the
            // tapped position.
            for (int i = 0; i < adapter.items.size(); i++) {

                adapter.items.get(i).checked = (i == position);

            }

            adapter.activity.selectedIndex = position;
            // For example, a tab with index 5201 puts "5201" into startEt.
            adapter.activity.startEt.setText(tab.index + "");
            adapter.activity.startEt.setSelection(adapter.activity.startEt.getText().length());
            adapter.notifyDataSetChanged();
        }
    }
}
