/*
 * On tap, asks the shared helper to show a call dialog for the phone number of the merchant held
 * by the details activity.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MerchantDetailsActivity;

import app.contactsupport.AppHelper;

public final class CallPhoneClickListener implements View.OnClickListener {

    public final MerchantDetailsActivity activity;

    public CallPhoneClickListener(MerchantDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Reads the merchant at click time, not at construction.
        AppHelper.showPhoneCallDialog(activity, activity.merchant.getPhone());
    }
}
