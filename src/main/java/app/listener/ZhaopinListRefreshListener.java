/*
 * Connects the refresh and load-more gestures to the activity's recruitment loading, which shares
 * the activity's currentPage counter.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.ZhaopinListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class ZhaopinListRefreshListener implements RefreshRecyclerView.RefreshListener {
    public final ZhaopinListActivity activity;

    public ZhaopinListRefreshListener(ZhaopinListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Load-more moves to the next page and loads with true, and refresh restarts at page 0 and
        // loads with false.
        activity.currentPage++;
        activity.loadRecruitments(true);
    }

    @Override
    public void onRefresh() {
        activity.currentPage = 0;
        activity.loadRecruitments(false);
    }
}
