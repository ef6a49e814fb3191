/*
 * Finishes the set case info list activity on any click of a view using this listener; the view
 * argument is unused.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.SetCaseInfoListActivity;

public class SetCaseInfoListCloseClickListener implements View.OnClickListener {
	public final SetCaseInfoListActivity activity;

	public SetCaseInfoListCloseClickListener(SetCaseInfoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
