package com.privevia.user.feedback;

import app.util.TextHelper;
import app.core.base.config.AppConfig;
import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.UserHelper;
import app.user.net.UserApi;
import app.user.net.IntegerCallback;
import app.user.net.IntegerTypeRef;
import app.user.net.ObjectCallback;
import app.user.net.ObjectTypeRef;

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

import com.taltazo.keyuanbao.R;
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

        UserApi userRequest = new UserApi();

        int userId = UserHelper.getLoginUser().id;
        UserApi.ResultCallback<Integer> callback = new UserApi.ResultCallback<Integer>() {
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
        HttpRequest request = TextHelper.createParams("http://server.example/user", "/featchUserUnreadFeedback");
        request.addParam("user_id", String.valueOf(userId));
        request.addParam("app_package", ToastUtil.getPackageName(AppConfig.context));
        request.build();
        userRequest.request(request, new IntegerTypeRef(userRequest), new IntegerCallback(userRequest, callback));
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

            UserApi userRequest = new UserApi();
            int userId = UserHelper.getLoginUser().id;
            UserApi.ResultCallback<Object> callback = new UserApi.ResultCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    redDot.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onFail2(int code, String msg) {
                    ToastUtil.showToast( msg);
                }
            };
            HttpRequest request = TextHelper.createParams("http://server.example/user", "/updateFeedbackStatus");
            request.addParam("user_id", String.valueOf(userId));
            request.addParam("app_package", ToastUtil.getPackageName(AppConfig.context));
            request.build();
            userRequest.request(request, new ObjectTypeRef(userRequest), new ObjectCallback(userRequest, callback));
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
