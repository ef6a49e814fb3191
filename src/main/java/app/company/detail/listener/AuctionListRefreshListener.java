/*
 * Connects RefreshRecyclerView refresh and load-more events to AuctionListActivity by changing the
 * activity's public page counter, then calling its loadList.
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.AuctionListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class AuctionListRefreshListener implements RefreshRecyclerView.RefreshListener {

    public final AuctionListActivity activity;

    public AuctionListRefreshListener(AuctionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page is advanced by one before loadList(true) runs.
        activity.page++;
        activity.loadList(true);
    }

    @Override
    public void onRefresh() {
        // Resets the page to 0, then calls loadList(false).
        activity.page = 0;
        activity.loadList(false);
    }

}
