package com.lib.accessibility.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.accessibility.base.BaseSwipeActivity;
import com.lib.accessibility.service.AutoWechatAccessibilityService;
import com.taltazo.keyuanbao.R;

import app.listeners.AddNearbyOpenServiceAction;
import app.listeners.AddNearbyOpenFloatAction;

/**
 * 附近的人加好友（任务 4）
 */
public class AddNearbyActivity extends BaseSwipeActivity {

    public EditText textEdit, numEdit, timeEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_task;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeaderTitleText("附近的人加好友");
        ((TextView) findViewById(R.id.tip_tv)).setText("打开微信“附近的人”，依次向附近的人发送好友申请");
        textEdit = findViewById(R.id.text_et);
        textEdit.setHint("验证消息");
        numEdit = findViewById(R.id.num_et);
        timeEdit = findViewById(R.id.time_et);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setupListeners() {
        findViewById(R.id.start_rtv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() != R.id.start_rtv) {
            return;
        }
        AutoWechatAccessibilityService service = AutoWechatAccessibilityService.prepareTask(activity, 4,
                new AddNearbyOpenFloatAction(this), new AddNearbyOpenServiceAction(this));
        if (service == null) {
            return;
        }
        AutoWechatAccessibilityService.taskText = textEdit.getText().toString();
        AutoWechatAccessibilityService.taskNum = AddGroupActivity.numberOf(numEdit, 20);
        AutoWechatAccessibilityService.taskInterval = AddGroupActivity.numberOf(timeEdit, 2);
        service.startTask(activity, 4);
    }
}
