package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.SoftwareCopyrightListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class SoftwareCopyrightListRefreshListener implements RefreshRecyclerView.RefreshListener {
	public final SoftwareCopyrightListActivity activity;

	public SoftwareCopyrightListRefreshListener(
			SoftwareCopyrightListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// Advance pageNo before loadData so the load runs with the next page.
		activity.pageNo++;
		activity.loadData(true);
	}

	@Override
	public void onRefresh() {
		// Refresh restarts at page 0.
		activity.pageNo = 0;
		activity.loadData(false);
	}
}
