package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.WebActivity;

/**
 * Closes the web activity when the bound view is clicked.
 */
public class WebCloseListener implements View.OnClickListener {

	public final WebActivity activity;
	public WebCloseListener(WebActivity webActivity) {
		this.activity = webActivity;
	}
	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
