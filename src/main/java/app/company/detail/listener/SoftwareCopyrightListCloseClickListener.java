package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.SoftwareCopyrightListActivity;

/**
 * Close button handler: finish() ends only the screen given to the constructor.
 */
public class SoftwareCopyrightListCloseClickListener implements View.OnClickListener {
	public final SoftwareCopyrightListActivity activity;

	public SoftwareCopyrightListCloseClickListener(
			SoftwareCopyrightListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
