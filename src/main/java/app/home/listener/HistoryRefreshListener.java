/*
 * Drives paging of HistoryFragment's list. Load-more advances the page counter and loads with
 * true. Refresh resets the page to zero and loads with false.
 */
package app.home.listener;

import com.taltazo.keyuanbao.ui.fragment.HistoryFragment;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class HistoryRefreshListener implements RefreshRecyclerView.RefreshListener {
    public final HistoryFragment fragment;

    public HistoryRefreshListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Incremented before loadHistory so that the load sees the next page.
        ++fragment.page;
        fragment.loadHistory(true);
    }

    @Override
    public void onRefresh() {
        fragment.page = 0;
        fragment.loadHistory(false);
    }
}
