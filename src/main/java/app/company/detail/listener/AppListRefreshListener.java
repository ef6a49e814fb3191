/*
 * Connects the RefreshRecyclerView's pull-to-refresh and load-more events to AppListActivity by
 * changing the activity's public page counter and then calling its loadList.
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.AppListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class AppListRefreshListener implements RefreshRecyclerView.RefreshListener {

    public final AppListActivity activity;

    public AppListRefreshListener(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before loadList(true) is called.
        activity.page++;
        activity.loadList(true);
    }

    @Override
    public void onRefresh() {
        // Rewinds the counter to 0 before loadList(false).
        activity.page = 0;
        activity.loadList(false);
    }

}
