/*
 * Click handler that closes the H5 web view screen by calling finish on the activity passed to it.
 */
package app.listener;

import android.view.View;

import com.privevia.assemble.base.H5WebviewActivity;

public class WebCloseListener implements View.OnClickListener {

	public final H5WebviewActivity activity;
	public WebCloseListener(H5WebviewActivity webActivity) {

		this.activity = webActivity;
	}
	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
