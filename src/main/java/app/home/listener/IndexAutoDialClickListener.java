/*
 * Handles a tap on the index screen's auto-dial entry by recording an analytics event and asking
 * UserHelper.openMarketDetail to show the store detail page for the fixed package name passed. It
 * makes no login check.
 */
package app.home.listener;

import android.content.Context;
import android.view.View;

import com.taltazo.keyuanbao.ui.fragment.IndexFragment;

import app.user.UserHelper;
import app.base.user.stats.event.Analytics;

public class IndexAutoDialClickListener implements View.OnClickListener {

    public final IndexFragment fragment;

    public IndexAutoDialClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("点击了 自动外呼");

        final Context context = fragment.getContext();
        UserHelper.openMarketDetail(context, "com.fingerplay.autodial");
    }
}
