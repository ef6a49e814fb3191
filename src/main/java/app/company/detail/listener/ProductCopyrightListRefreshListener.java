package app.company.detail.listener;

import com.taltazo.keyuanbao.ui.company_detail.ProductCopyrightListActivity;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class ProductCopyrightListRefreshListener implements RefreshRecyclerView.RefreshListener {
	public final ProductCopyrightListActivity activity;

	public ProductCopyrightListRefreshListener(
			ProductCopyrightListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// pageIndex moves first, so loadProducts(true) runs with the following page.
		activity.pageIndex++;
		activity.loadProducts(true);
	}

	@Override
	public void onRefresh() {
		// Refresh resets to page 0.
		activity.pageIndex = 0;
		activity.loadProducts(false);
	}
}
