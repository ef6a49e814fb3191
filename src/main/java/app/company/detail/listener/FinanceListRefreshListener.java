/*
 * Pages the finance list via the activity's pageNo, changed before each loadData call, which
 * itself gets only a flag: plus one for load-more with true, zero for refresh with false.
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.FinanceListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class FinanceListRefreshListener implements RefreshRecyclerView.RefreshListener {
	public final FinanceListActivity activity;

	public FinanceListRefreshListener(FinanceListActivity activity) {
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
