/*
 * Finishes the court notice list activity it was given when the view it is attached to is clicked.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.CourtNoticeListActivity;

public class CourtNoticeBackListener implements View.OnClickListener {

	public final CourtNoticeListActivity activity;

	public CourtNoticeBackListener(CourtNoticeListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
