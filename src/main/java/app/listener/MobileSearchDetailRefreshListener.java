/*
 * Pages the mobile search detail list by adjusting the activity's page counter and then asking it
 * to load.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.MobileSearchDetaiNewActivity;
import com.privevia.assemble.widget.RefreshNewRecyclerView;

/**
 * 列表的刷新/加载更多事件监听
 */
public class MobileSearchDetailRefreshListener implements RefreshNewRecyclerView.OnRefreshListener {

    public final MobileSearchDetaiNewActivity activity;

    public MobileSearchDetailRefreshListener(MobileSearchDetaiNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Load more moves to the next page and passes true; refresh resets to page 0 and passes
        // false, and does not clear the adapter itself.
        activity.page++;
        activity.loadData(true);
    }

    @Override
    public void onRefresh() {
        activity.page = 0;
        activity.loadData(false);
    }

}
