/*
 * Pages the court open notice list by changing the activity's pageNum before each loadData call:
 * load-more moves from page n to n+1 and passes true, refresh sets 0 and passes false.
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.CourtOpenNoticeListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class CourtOpenNoticeListRefreshListener implements RefreshRecyclerView.RefreshListener {
	public final CourtOpenNoticeListActivity activity;

	public CourtOpenNoticeListRefreshListener(
			CourtOpenNoticeListActivity activity) {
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
