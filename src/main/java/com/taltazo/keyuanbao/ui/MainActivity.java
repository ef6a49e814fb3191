/*
 * Hosts the app's five bottom tabs in a FragmentTabHost. Each tab pairs a fragment class, an icon
 * and a title, taken by the same index from three parallel arrays. onCreate builds the tabs in
 * array order. onTabChanged restyles the labels and maps the tab id back to selectedTabIndex. The
 * back key needs two presses within two seconds to finish. Each onResume syncs the account, and a
 * kicked-out account is logged out and sent to login.
 */
package com.taltazo.keyuanbao.ui;

import app.util.TextHelper;
import app.contactsupport.AppHelper;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.user.UserHelper;
import app.lib.user.support.event.AccountListener;
import app.base.user.stats.event.Analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTabHost;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.fragment.GongxuFragment;
import com.taltazo.keyuanbao.ui.fragment.HistoryFragment;
import com.taltazo.keyuanbao.ui.fragment.IndexFragment;
import com.taltazo.keyuanbao.ui.fragment.HomeFragment;
import com.taltazo.keyuanbao.ui.fragment.MyFragment;
import com.privevia.user.api.domain.UserDO;

public class MainActivity extends AppCompatActivity implements TabHost.OnTabChangeListener{

    public static void start(Context context){
        TextHelper.startActivityOf(context, MainActivity.class);
    }

    /**
     * Time of the last warning press. Because it starts at 0, the first press always falls outside
     * the two-second window.
     */
    public long lastBackPressedTime;

    public FragmentTabHost tabHost;

    /**
     * Must match tabIcons and tabTitles in length and order, since onCreate indexes all three with
     * the same i.
     */
    public Class[] fragmentClasses =  // 所有的fragment的class,与下面的标题图标数据对应
            {HomeFragment.class,GongxuFragment.class,MyFragment.class,IndexFragment.class,HistoryFragment.class};
    public int[] tabIcons = {
            R.drawable.tab_index_selector,
            R.drawable.tab_gongxu_selector,
            R.drawable.tab_mine_selector,
            R.drawable.tab_index_selector,
            R.drawable.tab_history_selector
    };
    public String[] tabTitles = {"首页","供需","我的","搜索","历史"}; // 所有的标题

   /**
    * Starts at 0, so the first tab opens. Only onTabChanged writes it.
    */
   public int selectedTabIndex;



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press more than 2000 ms after the last warning only warns again and restarts the
            // window. For example, presses at t=10000 and t=11500 exit, while t=10000 and t=12500
            // just warn twice.
            if (System.currentTimeMillis() - lastBackPressedTime > 2000) {
                System.out.println(1);
                Toast.makeText(this, "再按一次退出APP", Toast.LENGTH_LONG).show();
                lastBackPressedTime = System.currentTimeMillis();
            } else {
                Analytics.track("EXIT_APP");
                finish();
            }
            // The back key is consumed in both branches, so the default back handling does not run
            // for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds this for the kicked-out callback, where a bare this would mean the anonymous listener.
     */
    public MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ToastUtil.init(this);
        activity = this;
        Analytics.track("OPEN_INDEX");
        tabHost = (FragmentTabHost) findViewById(R.id.tabhost);
        FrameLayout realtabcontent = (FrameLayout) findViewById(R.id.realtabcontent);// 这个是显示fragment的内容
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent); // 把自定义的Fragment加进来
        // Removes the dividers between tab indicators.
        tabHost.getTabWidget().setDividerDrawable(null);

        for (int i = 0; i < fragmentClasses.length; i++) {
            // 每一个tab对应的item布局，我只放了一个图一个标题
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]);
            View indicator = LayoutInflater.from(this).inflate(R.layout.layout_tab_view, null);
            ImageView icon = (ImageView) indicator.findViewById(R.id.iv_icon);
            icon.setImageResource(tabIcons[i]);
            TextView tvTitle = (TextView) indicator.findViewById(R.id.tv_title);
            tvTitle.setText(tabTitles[i]);
            tabSpec.setIndicator(indicator);
            tabHost.addTab(tabSpec, fragmentClasses[i], null);
        }
        tabHost.setOnTabChangedListener(this);
        // The tab is selected before restyling so updateTabStyles colors the right label. The
        // change listener is already set, so this call may also reach onTabChanged.
        tabHost.setCurrentTab(selectedTabIndex);
        updateTabStyles(tabHost);
    }

    /**
     * Sets every tab label to 13sp. Only the current tab gets the selected color; the rest get the
     * hint color.
     */
    public final void updateTabStyles(TabHost tabHost) {
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View childAt = tabHost.getTabWidget().getChildAt(i);
            TextView tvTitle = (TextView) childAt.findViewById(R.id.tv_title);
            tvTitle.setTextSize(13f);
            if (tabHost.getCurrentTab() == i) {
                tvTitle.setTextColor(getResources().getColor(R.color.tab_text_color_selected));
            } else {
                tvTitle.setTextColor(getResources().getColor(R.color.text_hint));}
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a session taken over by another device is caught whenever the
        // user returns. The success and error results are ignored.
        UserHelper.syncUserInfo(new AccountListener() {
            @Override
            public void onSuccess(UserDO userDO) {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onKickedOut() {
                ToastUtil.showToast("该账号已经被其他设备登录，请重新登录");
                // Clears the local session, then opens login from this activity.
                UserHelper.logout();
                AppHelper.startLogin(activity);
            }
        });
    }

    @Override
    public void onTabChanged(String tabId) {
        LogUtils.log("tabId:"+tabId);
        updateTabStyles(tabHost);
        // Styles are already refreshed above, so an empty id still repaints the tabs but leaves
        // selectedTabIndex unchanged.
        if(TextUtils.isEmpty(tabId)) return;
        for (int i = 0; i < tabTitles.length; i++) {
            // Matches by title, so if two titles were equal the first would win.
            if(tabId.equals(tabTitles[i])){
                selectedTabIndex = i;
                break;
            }
        }
    }

}
