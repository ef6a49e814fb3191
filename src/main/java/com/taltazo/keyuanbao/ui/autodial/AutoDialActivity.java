/*
 * Hosts a three-tab screen of statistics, outbound calling and settings fragments in a
 * FragmentTabHost. It runs only for a logged-in user: otherwise it starts login and closes itself.
 * The parallel arrays mFragments, mTabIcons and mTabs describe each tab by position, and each
 * tab's label doubles as its tab id. The screen opens on index 1; every tab change restyles all
 * labels and records the new index by matching the tab id against mTabs.
 */
package com.taltazo.keyuanbao.ui.autodial;

import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.contactsupport.AppHelper;
import app.user.UserHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTabHost;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.autodial.fragment.DialSettingFragment;
import com.taltazo.keyuanbao.ui.autodial.fragment.DialStatisticsFragment;
import com.taltazo.keyuanbao.ui.autodial.fragment.DialTaskFragment;

public class AutoDialActivity extends AppCompatActivity implements
        TabHost.OnTabChangeListener
{
    /**
     * mFragments, mTabIcons and mTabs must keep the same length and order. onCreate loops over
     * mFragments.length and indexes the other two with the same i.
     */
    public Class mFragments[] = new Class[]{
            DialStatisticsFragment.class,
            DialTaskFragment.class,
            DialSettingFragment.class
    };
    public int mTabIcons[] = {
            R.drawable.dial_statistics_selector,
            R.drawable.dial_task_selector,
            R.drawable.dial_setting_selector
    };
    public String mTabs[] = {
            "统计",
            "外呼",
            "设置"
    };

    public FragmentTabHost tabHost;

    /**
     * 设置tab选后的样式
     */
    public final void updateTabStyles(TabHost tabHost) {
        //遍历所有的标签，改变它们的样式
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View layout = tabHost.getTabWidget().getChildAt(i);
            TextView textView = layout.findViewById(R.id.tv_title);
            textView.setTextSize(13);
            if (tabHost.getCurrentTab() == i) {
                textView.setTextColor(getResources().getColor(R.color.tab_text_color_selected));
            } else {
                textView.setTextColor(getResources().getColor(R.color.tab_text_color));
            }
        }
    }

    /**
     * Index of the selected tab in mTabs order; it starts at 1 and is updated by onTabChanged.
     */
    public int currentTabIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tasks are kept per user (DialTaskFragment): its own launcher entry needs a login first.
        if (!UserHelper.isLoggedIn()) {
            AppHelper.startLogin(this);
            // finish removes this screen, so after login the user does not return to an empty,
            // unconfigured activity.
            finish();
            return;
        }
        setContentView(R.layout.activity_auto_dial);
        ToastUtil.setupActivity(this);

        tabHost = (FragmentTabHost) findViewById(R.id.tabhost);
        FrameLayout tabcontent = (FrameLayout) findViewById(R.id.realtabcontent);
        // setup must come before addTab; the fragments are placed in realtabcontent.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabHost.getTabWidget().setDividerDrawable(null);//除掉原生线

        for (int i = 0; i < mFragments.length; i++) {
            TabHost.TabSpec spec = tabHost.newTabSpec(mTabs[i]);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_view, null);
            ((ImageView) view.findViewById(R.id.iv_icon))
                    .setImageResource(mTabIcons[i]);
            ((TextView) view.findViewById(R.id.tv_title)).setText(mTabs[i]);
            spec.setIndicator(view);
            // Each tab id is its label from mTabs, which onTabChanged matches to recover the
            // index.
            tabHost.addTab(spec, mFragments[i], null);
        }
        // The listener is registered after the tabs are added, so adding them does not report
        // changes. The switch to index 1 below does report one.
        tabHost.setOnTabChangedListener(this);
        currentTabIndex = 1;
        tabHost.setCurrentTab(currentTabIndex);
        // Styles the labels once the starting tab is set, whether or not the listener ran.
        updateTabStyles(tabHost);
    }

    @Override
    public void onTabChanged(String tabId) {
        LogUtils.debug("tabId:"+tabId);
        // Every label is restyled first, so the colors stay right even if the id below does not
        // match.
        updateTabStyles(tabHost);
        if (TextUtils.isEmpty(tabId)) {
            return;
        }
        // The label is compared with mTabs; an unknown id leaves currentTabIndex unchanged.
        for (int i=0; i<mTabs.length; i++) {
            if (tabId.equals(mTabs[i])) {
                this.currentTabIndex = i;
                return;
            }
        }

    }
}
