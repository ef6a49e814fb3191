/*
 * Handles a tap on the index screen's company data entry by recording an analytics event and then
 * opening CompanySearchNew2Activity with the fragment's context, with no login check.
 */
package app.home.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.fragment.IndexFragment;

import app.base.user.stats.event.Analytics;

public class IndexCompanyClickListener implements View.OnClickListener {

    public final IndexFragment fragment;

    public IndexCompanyClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("点击了 企业数据");
        CompanySearchNew2Activity.start(fragment.getContext());
    }
}
