/*
 * Click handler that closes the moveable pledge detail screen by finishing the
 * MoveablePledgeDetailActivity it holds; it keeps no other state.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.MoveablePledgeDetailActivity;

public class MoveablePledgeDetailCloseListener implements View.OnClickListener {

    public final MoveablePledgeDetailActivity activity;

    public MoveablePledgeDetailCloseListener(MoveablePledgeDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }

}
