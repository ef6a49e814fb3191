/*
 * Paging for StockPledgeListActivity: pull-to-refresh sets pageNum to 0 and calls
 * loadStockPledgeList(false), and load-more raises pageNum and calls loadStockPledgeList(true).
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.StockPledgeListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

/**
 * 股权出质列表-刷新事件管理
 */
public class StockPledgeListRefreshListener implements RefreshRecyclerView.RefreshListener {

    private final StockPledgeListActivity activity;

    public StockPledgeListRefreshListener(StockPledgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.loadStockPledgeList(false);
    }

    @Override
    public void onLoadMore() {
        // Bumping the page before the load means that after a refresh two load-mores request pages
        // 1 and then 2.
        activity.pageNum ++;
        activity.loadStockPledgeList(true);
    }
}
