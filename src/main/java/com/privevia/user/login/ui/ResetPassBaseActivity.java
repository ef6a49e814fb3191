package com.privevia.user.login.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.privevia.assemble.base.BaseActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 重置密码流程页面的基类：记下打开着的重置页面，重置成功后一起关闭
 */
public class ResetPassBaseActivity extends BaseActivity {

    public static List<Activity> activityList = new CopyOnWriteArrayList<>();

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activityList.add(this);
    }

    @Override
    public void onDestroy() {
        activityList.remove(this);
        super.onDestroy();
    }
}
