/*
 * On click, opens the call dialog for the merchant's phone, read from activity.merchant at click
 * time, using the details activity as the context.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MerchantDetailsActivity;

import app.contactsupport.AppHelper;

public final class MerchantDialClickListener implements View.OnClickListener {
    public final MerchantDetailsActivity activity;

    public MerchantDialClickListener(MerchantDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppHelper.showPhoneCallDialog(activity, activity.merchant.getPhone());
    }
}
