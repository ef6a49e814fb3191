/*
 * Pages the ICP list: onLoadMore bumps the activity's pageNo by one and loads with true, onRefresh
 * resets pageNo to 0 and loads with false.
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.ICPListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class ICPListRefreshListener implements RefreshRecyclerView.RefreshListener {
	public final ICPListActivity activity;

	public ICPListRefreshListener(ICPListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.pageNo++;
		activity.loadData(true);
	}

	@Override
	public void onRefresh() {
		activity.pageNo = 0;
		activity.loadData(false);
	}
}
