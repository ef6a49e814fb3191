/*
 * Handles both pull-to-refresh and reload on the call record list in the same way: it ends the
 * refresh indicator first, then calls loadCallRecords.
 */
package app.ffh.listener;

import com.taltazo.keyuanbao.ui.ffh.FfhActivity;
import com.privevia.assemble.widget.RefreshNewRecyclerView;

public class RefreshListener implements RefreshNewRecyclerView.RefreshListener {
    public final FfhActivity activity;

    public RefreshListener(FfhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.refreshRecyclerView.finishRefresh();
        activity.loadCallRecords();
    }

    @Override
    public void onRefresh() {
        activity.refreshRecyclerView.finishRefresh();
        activity.loadCallRecords();
    }
}
