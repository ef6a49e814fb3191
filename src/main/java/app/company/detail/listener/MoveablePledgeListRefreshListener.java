/*
 * Connects RefreshRecyclerView refresh and load-more events to MoveablePledgeListActivity by
 * changing the activity's public pageNum field and then calling its loadData.
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.MoveablePledgeListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class MoveablePledgeListRefreshListener implements RefreshRecyclerView.RefreshListener {

    public final MoveablePledgeListActivity activity;

    public MoveablePledgeListRefreshListener(MoveablePledgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // pageNum is advanced by one before loadData(true) is called.
        activity.pageNum++;
        activity.loadData(true);
    }

    @Override
    public void onRefresh() {
        // Resets pageNum to 0, then calls loadData(false) for a fresh load.
        activity.pageNum = 0;
        activity.loadData(false);
    }

}
