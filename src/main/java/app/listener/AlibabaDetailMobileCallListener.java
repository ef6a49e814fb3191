/*
 * Click handler on the Alibaba detail screen that opens the phone-call dialog for the item's
 * mobilephone field, using the activity's activity field as context.
 */
package app.listener;

import android.view.View;

import app.contactsupport.AppHelper;
import com.taltazo.keyuanbao.ui.AlibabaDetailActivity;

public class AlibabaDetailMobileCallListener implements View.OnClickListener {

	public final AlibabaDetailActivity activity;
	public AlibabaDetailMobileCallListener(AlibabaDetailActivity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onClick(View view) {
		AppHelper.showPhoneCallDialog(this.activity.activity, this.activity.item.mobilephone);
	}
}
