package com.privevia.user.login.ui;

import android.app.Activity;
import android.os.Bundle;

import com.privevia.assemble.base.BaseActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 注册流程页面的基类：记下打开着的注册页面，注册成功后一起关闭
 */
public class RegBaseActivity extends BaseActivity {

    public static List<Activity> activities = new CopyOnWriteArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
    }

    @Override
    public void onDestroy() {
        activities.remove(this);
        super.onDestroy();
    }
}
