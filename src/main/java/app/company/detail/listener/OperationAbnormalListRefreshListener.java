/*
 * Connects RefreshRecyclerView refresh and load-more events to OperationAbnormalListActivity
 * through the activity's public pageNo field. Each event ends in a call to its loadList.
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.OperationAbnormalListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class OperationAbnormalListRefreshListener implements RefreshRecyclerView.RefreshListener {

    public final OperationAbnormalListActivity activity;

    public OperationAbnormalListRefreshListener(OperationAbnormalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // pageNo is advanced by one before loadList(true) is called.
        activity.pageNo++;
        activity.loadList(true);
    }

    @Override
    public void onRefresh() {
        // Resets pageNo to 0 and then calls loadList(false).
        activity.pageNo = 0;
        activity.loadList(false);
    }

}
