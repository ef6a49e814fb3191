/*
 * Finishes the penalty list activity it holds when the attached view is clicked.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.PenaltyListActivity;

public class PenaltyBackListener implements View.OnClickListener {

	public final PenaltyListActivity activity;

	public PenaltyBackListener(PenaltyListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
