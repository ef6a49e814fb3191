/*
 * Click handler that closes the operation abnormal list screen by finishing the
 * OperationAbnormalListActivity it holds; it keeps no other state.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.OperationAbnormalListActivity;

public class OperationAbnormalListCloseListener implements View.OnClickListener {

    public final OperationAbnormalListActivity activity;

    public OperationAbnormalListCloseListener(OperationAbnormalListActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }

}
