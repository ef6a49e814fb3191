/*
 * Finishes the finance list activity when a view using this listener is clicked, ignoring which
 * view fired the event.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.FinanceListActivity;

public class FinanceListCloseClickListener implements View.OnClickListener {
	public final FinanceListActivity activity;

	public FinanceListCloseClickListener(FinanceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
