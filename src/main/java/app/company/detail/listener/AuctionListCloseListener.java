/*
 * Click handler that closes the auction list screen by finishing the AuctionListActivity it was
 * given; it keeps no other state.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.AuctionListActivity;

public class AuctionListCloseListener implements View.OnClickListener {

    public final AuctionListActivity activity;

    public AuctionListCloseListener(AuctionListActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }

}
