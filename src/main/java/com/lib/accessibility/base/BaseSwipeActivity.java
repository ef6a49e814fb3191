package com.lib.accessibility.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.NumberedText;

/**
 * 微信工具页面的基类：带返回键和标题的头部，子类只给出内容布局。
 * 创建顺序：initExtra、initView、initData、setupListeners。页面在 EventBus 上收 NumberedText。
 */
public abstract class BaseSwipeActivity extends AppCompatActivity implements View.OnClickListener {

    public Activity activity;
    public TextView headerTitleView;
    public Bundle extras;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public abstract void setupListeners();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_base_swipe);
        getLayoutInflater().inflate(getLayoutId(), (ViewGroup) findViewById(R.id.base_content), true);
        headerTitleView = findViewById(R.id.header_title_tv);
        findViewById(R.id.header_back_tv).setOnClickListener(this);
        initExtra();
        initView(savedInstanceState);
        initData(savedInstanceState);
        setupListeners();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void initExtra() {
        extras = getIntent().getExtras();
    }

    public void setHeaderTitleText(String title) {
        headerTitleView.setText(title);
    }

    public void setHeaderTitle(int titleRes) {
        headerTitleView.setText(titleRes);
    }

    public void startActivity(Class<?> screen, Bundle bundle) {
        Intent intent = new Intent(this, screen);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_back_tv) {
            finish();
        }
    }

    /**
     * 选标签、选群等页面发回的结果；用到的子类覆盖它
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NumberedText event) {
    }
}
