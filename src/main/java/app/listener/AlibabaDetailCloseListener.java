/*
 * Click handler that closes the Alibaba detail screen. It keeps the activity only so it can call
 * finish on it.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.AlibabaDetailActivity;

public class AlibabaDetailCloseListener implements View.OnClickListener {

	public final AlibabaDetailActivity activity;
	public AlibabaDetailCloseListener(AlibabaDetailActivity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
