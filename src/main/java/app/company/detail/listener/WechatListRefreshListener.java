/*
 * Connects RefreshRecyclerView refresh and load-more events to WechatListActivity by changing the
 * activity's public pageNum field, then calling its loadWechatList.
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.WechatListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class WechatListRefreshListener implements RefreshRecyclerView.RefreshListener {

    public final WechatListActivity activity;

    public WechatListRefreshListener(WechatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // pageNum is advanced by one before loadWechatList(true) runs.
        activity.pageNum++;
        activity.loadWechatList(true);
    }

    @Override
    public void onRefresh() {
        // Resets pageNum to 0, then calls loadWechatList(false).
        activity.pageNum = 0;
        activity.loadWechatList(false);
    }

}
