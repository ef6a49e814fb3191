/*
 * Click handler that adds its fixed tag to the outer activity's selected-numbers adapter, hides
 * the hint view and redraws the selected list.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.PrettyNumActivity;

public class AddTagClickListener implements View.OnClickListener {
    public final PrettyNumActivity.RemarkNumberAdapter adapter;
    public final String tag;

    public AddTagClickListener(PrettyNumActivity.RemarkNumberAdapter remarkNumberAdapter, String tag) {
        this.adapter = remarkNumberAdapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        // The hint is hidden as soon as any tag is chosen.
        adapter.outer.hintView.setVisibility(View.GONE);
        adapter.outer.selectedAdapter.numbers.add(tag);
        adapter.outer.selectedAdapter.notifyDataSetChanged();
    }
}
