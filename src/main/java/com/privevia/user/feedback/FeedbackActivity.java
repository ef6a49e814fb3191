package com.privevia.user.feedback;

import lib.common.util.text.StringHelper;
import lib.core.base.app.AppContext;
import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.UserHelper;
import lib.core.user.api.FeedbackApi;
import lib.core.user.api.UnreadNumHandler;
import lib.core.user.api.UnreadNumParser;
import lib.core.user.api.UpdateStatusHandler;
import lib.core.user.api.UpdateStatusParser;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.navi.R;
import com.privevia.user.adapter.MyFragmentPagerAdapter;
import com.privevia.user.feedback.fargs.FeedbackFragment;
import com.privevia.user.feedback.fargs.ReplyListFragment;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    public static final int INITIAL_INDEX = 0;

    public TextView tabFeedback;
    public TextView tabReply;
    public ViewPager viewPager;
    public View redDot;

    public List<Fragment> fragments;

    public static void checkUnReadNum(final View view) {
        if( !UserHelper.isLoggedIn() ){
            return;
        }

        FeedbackApi userRequest = new FeedbackApi();

        int userId = UserHelper.getLoginUser().id;
        FeedbackApi.Callback<Integer> callback = new FeedbackApi.Callback<Integer>() {
            @Override
            public void onSuccess(Integer num) {
                if (num > 0) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail2(int code, String msg) {
                ToastUtil.showToast( msg);
            }
        };
        HttpRequest request = StringHelper.requestOf("http://server.example/user", "/featchUserUnreadFeedback");
        request.addParam("user_id", String.valueOf(userId));
        request.addParam("app_package", ToastUtil.getPackageName(AppContext.context));
        request.prepare();
        userRequest.request(request, new UnreadNumParser(userRequest), new UnreadNumHandler(userRequest, callback));
    }

    public void HideKeyboard(View v)
    {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taltazo.keyuanbao.R.layout.activity_feedback);

        ToastUtil.setupStatusBar (this);

        findViewById(com.taltazo.keyuanbao.R.id.im_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tabFeedback = findViewById(com.taltazo.keyuanbao.R.id.tv_feedback);
        tabFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackActivity.this.selectTab(tabFeedback);
                viewPager.setCurrentItem(0);
            }
        });
        tabReply = findViewById(com.taltazo.keyuanbao.R.id.tv_reply);
        tabReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackActivity.this.selectTab(tabReply);
                viewPager.setCurrentItem(1);
            }
        });
        redDot = findViewById(com.taltazo.keyuanbao.R.id.v_red_dot);

        viewPager = findViewById(com.taltazo.keyuanbao.R.id.viewPager);
        fragments = new ArrayList<Fragment>();
        fragments.add(new FeedbackFragment());
        fragments.add(new ReplyListFragment());
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments,null);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        selectTab(tabFeedback);

        checkUnReadNum(redDot);
    }

    public final void selectTab(TextView tab) {
        tabFeedback.setTextColor(ContextCompat.getColor(this, R.color.c_16));
        tabReply.setTextColor(ContextCompat.getColor(this, R.color.c_16));

        if(tab == tabReply){
            HideKeyboard(tabReply);
            ((ReplyListFragment) fragments.get(1)).loadReplies();

            FeedbackApi userRequest = new FeedbackApi();
            int userId = UserHelper.getLoginUser().id;
            FeedbackApi.Callback<Object> callback = new FeedbackApi.Callback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    redDot.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onFail2(int code, String msg) {
                    ToastUtil.showToast( msg);
                }
            };
            HttpRequest request = StringHelper.requestOf("http://server.example/user", "/updateFeedbackStatus");
            request.addParam("user_id", String.valueOf(userId));
            request.addParam("app_package", ToastUtil.getPackageName(AppContext.context));
            request.prepare();
            userRequest.request(request, new UpdateStatusParser(userRequest), new UpdateStatusHandler(userRequest, callback));
        }

        tab.setTextColor(Color.parseColor("#FF0B69FF"));
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        if (i == 0) {
            selectTab(tabFeedback);
        } else {
            selectTab(tabReply);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
