/*
 * Pages the brand list by changing the activity's page field and then calling loadList.
 */
package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.BrandListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class BrandListRefreshListener implements RefreshRecyclerView.RefreshListener {

	public final BrandListActivity activity;

	public BrandListRefreshListener(BrandListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoadMore() {
		// The page is changed before loadList runs, so the load sees the new number. A refresh
		// starts again at page 0.
		activity.page++;
		activity.loadList(true);
	}
	@Override
	public void onRefresh() {
		activity.page = 0;
		activity.loadList(false);
	}
}
