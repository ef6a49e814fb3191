/*
 * Pages the court notice list through the activity's public pageNum, the only page state shared,
 * as loadData takes just a flag: load-more adds one, refresh resets to 0.
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.CourtNoticeListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class CourtNoticeListRefreshListener implements RefreshRecyclerView.RefreshListener {
	public final CourtNoticeListActivity activity;

	public CourtNoticeListRefreshListener(CourtNoticeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.pageNum++;
		activity.loadData(true);
	}

	@Override
	public void onRefresh() {
		activity.pageNum = 0;
		activity.loadData(false);
	}
}
