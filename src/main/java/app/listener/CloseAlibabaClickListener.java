/*
 * Ends the activity it was built with by calling finish whenever the bound view is clicked.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.AlibabaActivity;

public class CloseAlibabaClickListener implements View.OnClickListener {

    public final AlibabaActivity activity;

    public CloseAlibabaClickListener(AlibabaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
