/*
 * Finishes the stock freeze detail activity on click; unlike the other close listeners here, it
 * serves a detail screen rather than a list.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.StockFreezeDetailActivity;

public class StockFreezeDetailCloseClickListener implements View.OnClickListener {
	public final StockFreezeDetailActivity activity;

	public StockFreezeDetailCloseClickListener(
			StockFreezeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
