/*
 * Handles a tap on the index screen's operator data entry by recording an analytics event and then
 * opening MobileSearchNewActivity with the fragment's context, with no login check.
 */
package app.home.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MobileSearchNewActivity;
import com.taltazo.keyuanbao.ui.fragment.IndexFragment;

import app.base.user.stats.event.Analytics;

public class IndexMobileClickListener implements View.OnClickListener {

    public final IndexFragment fragment;

    public IndexMobileClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("点击了 运营商数据");
        MobileSearchNewActivity.start(fragment.getContext());
    }
}
