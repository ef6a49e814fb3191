/*
 * Ends the execute person list activity on a click; the listener keeps the activity reference for
 * its whole lifetime and ignores the view argument.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.ExecutePersonListActivity;

public class ExecutePersonListCloseClickListener implements View.OnClickListener {
	public final ExecutePersonListActivity activity;

	public ExecutePersonListCloseClickListener(
			ExecutePersonListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
