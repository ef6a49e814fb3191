/*
 * Closes the merchant details screen on click by finishing its activity.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MerchantDetailsActivity;

public final class MerchantCloseClickListener implements View.OnClickListener {
    public final MerchantDetailsActivity activity;

    public MerchantCloseClickListener(MerchantDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
