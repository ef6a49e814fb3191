/*
 * Pages the penalty list by changing the activity's pageNo and then calling loadList.
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.PenaltyListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class PenaltyRefreshListener implements RefreshRecyclerView.RefreshListener {

	public final PenaltyListActivity activity;

	public PenaltyRefreshListener(PenaltyListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLoadMore() {
		// pageNo is changed before loadList so the load sees the new value. Refresh resets it to
		// 0, the first page.
		activity.pageNo++;
		activity.loadList(true);
	}
	@Override
	public void onRefresh() {
		activity.pageNo = 0;
		activity.loadList(false);
	}
	
}
