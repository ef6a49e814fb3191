/*
 * Click handler that closes the patent list screen by finishing the PatentListActivity it was
 * given; it keeps no other state.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.PatentListActivity;

public class PatentListCloseListener implements View.OnClickListener {

    public final PatentListActivity activity;

    public PatentListCloseListener(PatentListActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }

}
