/*
 * Finishes the stock freeze list activity when a view using this listener is clicked, whichever
 * view that is.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.StockFreezeListActivity;

public class StockFreezeListCloseClickListener implements View.OnClickListener {
	public final StockFreezeListActivity activity;

	public StockFreezeListCloseClickListener(
			StockFreezeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
