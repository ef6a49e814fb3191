package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.CopyrightPledgeListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class CopyrightPledgeRefreshListener implements RefreshRecyclerView.RefreshListener {

	public final CopyrightPledgeListActivity activity;

	public CopyrightPledgeRefreshListener(CopyrightPledgeListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLoadMore() {
		// The page number is changed before loadData runs so the call sees the new value. Refresh
		// starts again at page 0.
		activity.pageNum++;
		activity.loadData(true);
	}
	@Override
	public void onRefresh() {
		activity.pageNum = 0;
		activity.loadData(false);
	}
	
}
