/*
 * Click handler that closes the moveable pledge list screen by finishing the
 * MoveablePledgeListActivity it holds; it keeps no other state.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.MoveablePledgeListActivity;

public class MoveablePledgeListCloseListener implements View.OnClickListener {

    public final MoveablePledgeListActivity activity;

    public MoveablePledgeListCloseListener(MoveablePledgeListActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }

}
