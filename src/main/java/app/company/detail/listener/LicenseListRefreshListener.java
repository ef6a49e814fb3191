/*
 * Paging for LicenseListActivity: pull-to-refresh resets pageNum to 0 and loads with false, and
 * load-more advances pageNum and loads with true.
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.LicenseListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

/** 证照资质-刷新事件管理 */
public class LicenseListRefreshListener implements RefreshRecyclerView.RefreshListener {

    private final LicenseListActivity activity;

    public LicenseListRefreshListener(LicenseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.loadData(false);
    }

    @Override
    public void onLoadMore() {
        // The increment comes before loadData, so after a refresh two load-mores use pages 1 and
        // then 2.
        activity.pageNum ++;
        activity.loadData(true);
    }
}
