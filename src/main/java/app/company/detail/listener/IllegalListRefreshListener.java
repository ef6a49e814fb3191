/*
 * Paging for IllegalListActivity: pull-to-refresh resets pageNo to 0 and loads with false, and
 * load-more advances pageNo and loads with true.
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.IllegalListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

/**
 * 违法列表——刷新事件管理
 */
public class IllegalListRefreshListener implements RefreshRecyclerView.RefreshListener {

    private final IllegalListActivity activity;

    public IllegalListRefreshListener(IllegalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNo = 0;
        activity.loadData(false);
    }

    @Override
    public void onLoadMore() {
        // The page is bumped before loading, so after a refresh two load-mores ask for pages 1 and
        // then 2.
        activity.pageNo ++;
        activity.loadData(true);
    }
}
