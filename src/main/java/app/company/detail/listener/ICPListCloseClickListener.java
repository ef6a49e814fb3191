/*
 * Finishes the ICP list activity on click; the clicked view is never consulted.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.ICPListActivity;

public class ICPListCloseClickListener implements View.OnClickListener {
	public final ICPListActivity activity;

	public ICPListCloseClickListener(ICPListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
