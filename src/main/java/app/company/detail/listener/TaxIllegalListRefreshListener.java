/*
 * Paging for TaxIllegalListActivity: pull-to-refresh sets pageNum to 0 and calls
 * loadTaxIllegalList(false), and load-more raises pageNum and calls loadTaxIllegalList(true).
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.TaxIllegalListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

// 税收违法列表-下拉刷新分页加载处理事件
public class TaxIllegalListRefreshListener implements RefreshRecyclerView.RefreshListener {

    private final TaxIllegalListActivity activity;

    public TaxIllegalListRefreshListener(TaxIllegalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.loadTaxIllegalList(false);
    }

    @Override
    public void onLoadMore() {
        // The increment comes before the load, so after a refresh two load-mores use pages 1 and
        // then 2.
        activity.pageNum ++;
        activity.loadTaxIllegalList(true);
    }
}
