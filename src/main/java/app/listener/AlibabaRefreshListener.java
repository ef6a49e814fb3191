/*
 * Connects a refreshable list's pull-to-refresh and load-more gestures to the activity's paged
 * search. Each gesture sets the activity's shared page counter before it calls search.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.AlibabaActivity;
import com.privevia.assemble.widget.RefreshNewRecyclerView;

public class AlibabaRefreshListener implements RefreshNewRecyclerView.RefreshListener {
    public final AlibabaActivity activity;

    public AlibabaRefreshListener(AlibabaActivity alibabaActivity) {
        this.activity = alibabaActivity;
    }

    @Override
    public void onRefresh() {
        // Pages start at 0, so this reset makes search(false) fetch the first page again.
        activity.currentPage = 0;
        activity.search(false);
    }

    @Override
    public void onLoadMore() {
        activity.currentPage++;
        activity.search(true);
    }
}
