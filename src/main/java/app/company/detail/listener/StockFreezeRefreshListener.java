/*
 * Paging for StockFreezeListActivity: pull-to-refresh sets pageNum to 0 and calls
 * loadStockFreezeList(false), and load-more raises pageNum and calls loadStockFreezeList(true).
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.StockFreezeListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

/**
 * 股权冻结列表-刷新事件管理
 */
public class StockFreezeRefreshListener implements RefreshRecyclerView.RefreshListener {

    private final StockFreezeListActivity activity;

    public StockFreezeRefreshListener(StockFreezeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.loadStockFreezeList(false);
    }

    @Override
    public void onLoadMore() {
        // pageNum changes before the load call, so after a refresh two load-mores ask for pages 1
        // and then 2.
        activity.pageNum ++;
        activity.loadStockFreezeList(true);
    }
}
