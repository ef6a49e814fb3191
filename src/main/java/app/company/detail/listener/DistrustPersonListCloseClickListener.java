/*
 * Closes the distrust person list screen by calling finish on the held activity whenever a view
 * using this listener is clicked, whatever that view is.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.DistrustPersonListActivity;

public class DistrustPersonListCloseClickListener implements View.OnClickListener {
	public final DistrustPersonListActivity activity;

	public DistrustPersonListCloseClickListener(
			DistrustPersonListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
