/*
 * Pages the company search result list by changing the activity's page counter and then asking it
 * to load.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.CompanySearchResultNew2Activity;
import com.privevia.assemble.widget.RefreshNewRecyclerView;

/**
 * 列表的刷新/加载更多事件监听
 */
public class CompanyResultRefreshListener implements RefreshNewRecyclerView.OnRefreshListener {

    public final CompanySearchResultNew2Activity activity;

    public CompanyResultRefreshListener(CompanySearchResultNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Items from the new page arrive unselected, so the select-all box is cleared; loadData
        // gets true here and false on refresh.
        activity.selectAllBox.setChecked(false);
        activity.page++;
        activity.loadData(true);
    }

    @Override
    public void onRefresh() {// 下拉刷新
        // Refresh empties the adapter and resets page to 0 before reloading, so results start
        // again from the first page.
        activity.resultAdapter.clear();
        activity.page = 0;
        activity.loadData(false);
    }

}
