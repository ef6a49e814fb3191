/*
 * Click handler that closes the Weibo list screen by finishing the WeiboListActivity it was given;
 * it keeps no other state.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.WeiboListActivity;

public class WeiboListCloseListener implements View.OnClickListener {

    public final WeiboListActivity activity;

    public WeiboListCloseListener(WeiboListActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }

}
