/*
 * Handles a tap on the home screen's company data entry by recording an analytics event and then
 * opening CompanySearchNew2Activity with the fragment's context, with no login check.
 */
package app.home.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.fragment.HomeFragment;

import app.base.user.stats.event.Analytics;

public class HomeCompanyClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public HomeCompanyClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("点击了 企业数据");
        CompanySearchNew2Activity.start(fragment.getContext());
    }
}
