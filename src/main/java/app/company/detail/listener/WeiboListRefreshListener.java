/*
 * Connects RefreshRecyclerView refresh and load-more events to WeiboListActivity by changing the
 * activity's public pageNum field, then calling its loadWeiboList.
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.WeiboListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class WeiboListRefreshListener implements RefreshRecyclerView.RefreshListener {

    public final WeiboListActivity activity;

    public WeiboListRefreshListener(WeiboListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // pageNum is advanced by one before loadWeiboList(true) runs.
        activity.pageNum++;
        activity.loadWeiboList(true);
    }

    @Override
    public void onRefresh() {
        // Resets pageNum to 0, then calls loadWeiboList(false).
        activity.pageNum = 0;
        activity.loadWeiboList(false);
    }

}
