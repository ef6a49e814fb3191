/*
 * Click handler that closes ZhaopinActivity by calling finish on the activity passed to it.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.ZhaopinActivity;

public class ZhaopinCloseListener implements View.OnClickListener {

	public final ZhaopinActivity activity;
	public ZhaopinCloseListener(ZhaopinActivity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
