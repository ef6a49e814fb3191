/*
 * Finishes the court open notice list activity when a view using this listener is clicked; the
 * clicked view is ignored, so one instance can serve several views.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.CourtOpenNoticeListActivity;

public class CourtOpenNoticeListCloseClickListener implements View.OnClickListener {
	public final CourtOpenNoticeListActivity activity;

	public CourtOpenNoticeListCloseClickListener(
			CourtOpenNoticeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
