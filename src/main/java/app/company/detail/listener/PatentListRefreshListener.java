/*
 * Pages the patent list by changing the activity's pageNo and then calling loadList.
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.PatentListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class PatentListRefreshListener implements RefreshRecyclerView.RefreshListener {

	public final PatentListActivity activity;

	public PatentListRefreshListener(PatentListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoadMore() {
		// pageNo is changed before loadList so the load sees the new value. Refresh resets it to
		// 0, the first page.
		activity.pageNo++ ;
		activity.loadList(true);
	}
	
	@Override
	public void onRefresh() {
		activity.pageNo = 0;
		activity.loadList(false);
	}
	
}
