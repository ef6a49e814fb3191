/*
 * Click handler that closes the brand list screen by finishing the BrandListActivity it was given;
 * it keeps no other state.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.BrandListActivity;

public class BrandListCloseListener implements View.OnClickListener {

    public final BrandListActivity activity;

    public BrandListCloseListener(BrandListActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }

}
