/*
 * Drives the invite screen for a logged-in user. onCreate wires each button to a listener that
 * receives this activity, sets up three tabbed pages and calls refreshInviteInfo.
 * refreshInviteInfo copies the user's invite code and award into the views and switches the
 * cash-out button between a warning toast and a cash-out request. onResume syncs the user from the
 * server and repeats refreshInviteInfo on success, so the shown award and code follow the latest
 * account data. State lives in public fields, and downloadUrl is copied into the SMS invite page.
 */
package com.privevia.user.invite;

import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.UserHelper;
import app.lib.user.support.event.AccountListener;
import app.user.net.UserRequestBase;
import app.user.net.UserRequestCallback;
import app.user.net.UserTypeRef;
import app.invite.listener.InviteRewardCallback;
import app.invite.listener.InviteCodeCopyListener;
import app.invite.listener.OpenShareImageListener;
import lib.core.user.invite.InviteTabSelectedListener;
import app.invite.listener.ShareInviteListener;
import app.invite.listener.OpenPolicyPageListener;
import app.invite.listener.InviteUseCodeListener;
import app.invite.listener.OpenUseInviteCodeListener;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltazo.keyuanbao.R;
import com.privevia.assemble.base.BaseActivity;
import com.privevia.user.api.domain.UserDO;
import com.privevia.user.invite.fragment.CashAllRecordFragment;
import com.privevia.user.invite.fragment.MyInviteFragment;
import com.privevia.user.invite.fragment.ToInviteFragment;
import com.privevia.user.invite.view.CashProgressView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class InviteActivity extends BaseActivity {

    public static final int INITIAL_INDEX = 0;

    public EditText inviteCodeInput;

    public View ruleButton;
    public View cashButton;
    public View inviteCodeIcon;
    public View writeCodeButton;
    public View inviteButton;
    public View copyButton;
    public View localShareButton;

    public CashProgressView cashProgress;
    public TextView awardText;

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public InvitePagerAdapter pagerAdapter;
    public MyInviteFragment myInviteFragment;
    public ToInviteFragment toInviteFragment;
    public CashAllRecordFragment cashRecordFragment;

    public String inviteCode;
    public UserDO user;
    public String downloadUrl = "";
    public int qrCodeImage;
    public double awardAmount;

    /**
     * Serves pages from two parallel lists filled in onCreate; the adapter never reads titles, so
     * tab text is set separately after the adapter is attached.
     */
    public class InvitePagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments = new ArrayList<Fragment>(); // 每个Fragment对应一个Page
        // 每个fragment对应的title
        public List<String> titles = new ArrayList<String>();


        public InvitePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Does nothing when no user is logged in, leaving the views as onCreate left them; each call
     * replaces the cash button's previous listener.
     */
    public final void refreshInviteInfo() {
        user = UserHelper.getLoginUser();
        if(user == null ){ return; }

        inviteCode = user.getInviteCode();
        inviteCodeInput.setText(inviteCode);
        awardAmount = user.getInviteAward();
        // The cast truncates, so an award of 99.9 draws progress 99 while awardText shows the full
        // double, "99.9".
        cashProgress.setProgress((int)awardAmount);
        awardText.setText( String.valueOf(awardAmount));

        // Cash-out opens at 100: an award of 99.5 gets the disabled background and a toast saying
        // the reward is under 100 yuan, while 100.0 gets the active background and a server
        // request.
        if(awardAmount < 100){
            cashButton.setBackgroundResource(R.drawable.bg_invite_cash_disable);
            cashButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showToast("新人奖励金不足100元暂时不能提现" );
                }
            });
        }else{
            cashButton.setBackgroundResource(R.drawable.bg_invite_cash);
            cashButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserRequestBase userRequest = new UserRequestBase();
                    // user is read when the click happens, so the request uses whichever user the
                    // latest refreshInviteInfo stored.
                    String userId = String.valueOf(user.id);
                    InviteRewardCallback cb = new InviteRewardCallback(InviteActivity.this);
                    HttpRequest request = HttpRequest.create(new StringBuilder().append("http://server.example/user")
                            .append("/inviteAwardCashApply").toString());
                    request.addParam("user_id", userId);
                    request.build();
                    // The response goes to InviteRewardCallback, which is given this activity.
                    userRequest.request(request, new UserTypeRef(userRequest), new UserRequestCallback(userRequest, cb));
                }
            });
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);

        // The login check runs after setContentView; a logged-out user gets a long toast and the
        // activity closes before any view lookup.
        if(!UserHelper.isLoggedIn()){
            ToastUtil.showLongToast("请先登录");
            finish();
            return;
        }

        // getStringExtra returns null when the extra is absent, replacing the empty default;
        // qrCodeImage falls back to -1.
        downloadUrl = getIntent().getStringExtra("extra_download_url");
        qrCodeImage = getIntent().getIntExtra("extra_qr_code_image", -1);

        ToastUtil.setupStatusBar (this);

        ruleButton = findViewById(R.id.tv_rule);
        ruleButton.setOnClickListener(new OpenPolicyPageListener(this));

        awardText = findViewById(R.id.tv_award);
        cashButton = findViewById(R.id.tv_cash);

        localShareButton = findViewById(R.id.tv_local_share);
        localShareButton.setOnClickListener(new ShareInviteListener(this));

        inviteCodeIcon = findViewById(R.id.iv_write_code);
        writeCodeButton = findViewById(R.id.tv_write_invite_code);
        writeCodeButton.setOnClickListener(new OpenUseInviteCodeListener(this));

        inviteCodeIcon.setOnClickListener(new InviteUseCodeListener(this));

        inviteButton = findViewById(R.id.btn_invite);
        inviteButton.setOnClickListener(new OpenShareImageListener(this));

        copyButton = findViewById(R.id.btn_copy);
        inviteCodeInput = findViewById(R.id.et_invite_code);

        copyButton.setOnClickListener(new InviteCodeCopyListener(this));

        cashProgress = findViewById(R.id.cashProgressView);
        // Initial progress of 9, overwritten by refreshInviteInfo at the end of onCreate whenever
        // a user is found.
        cashProgress.setProgress(9);

        tabLayout = findViewById(R.id.tabLayout_invite);
        viewPager = findViewById(R.id.viewPager_invite);
        // setupWithViewPager makes the tab layout rebuild its tabs once the adapter is attached
        // below, which is why getTabAt returns tabs in the title loop.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new InviteTabSelectedListener(this));

        // 初始化Fragment
        pagerAdapter = new InvitePagerAdapter(getSupportFragmentManager());
        // The lists must stay aligned index for index, since page i is titled by titles.get(i).
        pagerAdapter.fragments.clear();
        pagerAdapter.titles.clear();
        // 初始化我的邀请
        myInviteFragment = new MyInviteFragment();
        pagerAdapter.titles.add("我邀请的");
        pagerAdapter.fragments.add(myInviteFragment);
        // 初始化短信邀请的fragment
        toInviteFragment = new ToInviteFragment();
        toInviteFragment.downloadUrl = downloadUrl;
        pagerAdapter.titles.add("短信邀请");
        pagerAdapter.fragments.add(toInviteFragment);

        // 初始化提现记录fragment
        cashRecordFragment = new CashAllRecordFragment();
        pagerAdapter.titles.add("提现记录");
        pagerAdapter.fragments.add(cashRecordFragment);

        viewPager.setAdapter(pagerAdapter);
        // Tab i takes titles.get(i), e.g. tab 0 "我邀请的" (my invitees) and tab 2 "提现记录" (cash-out
        // records).
        for (int i = 0; i < pagerAdapter.titles.size(); i++) {
            tabLayout.getTabAt(i).setText(pagerAdapter.titles.get(i));
        }
        // Opens on index 1, the SMS invite page, rather than on the first tab.
        viewPager.setCurrentItem(1);
        viewPager.requestLayout();

        refreshInviteInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only success refreshes the screen; errors and being kicked out are ignored, leaving the
        // last shown values.
        UserHelper.syncUserInfo(new AccountListener() {

            @Override
            public void onSuccess(UserDO userDO) {
                refreshInviteInfo();
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onKickedOut() {


            }
        });
    }

}
