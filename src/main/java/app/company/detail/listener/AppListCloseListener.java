/*
 * Click handler that closes the app list screen by finishing the AppListActivity it was given; it
 * keeps no other state.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.AppListActivity;

public class AppListCloseListener implements View.OnClickListener {

    public final AppListActivity activity;

    public AppListCloseListener(AppListActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }

}
