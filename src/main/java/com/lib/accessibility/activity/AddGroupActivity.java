package com.lib.accessibility.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.accessibility.base.BaseSwipeActivity;
import com.lib.accessibility.service.AutoWechatAccessibilityService;
import com.taltazo.keyuanbao.R;

import java.util.ArrayList;

import app.listeners.AddGroupOpenServiceAction;
import app.listeners.AddGroupOpenFloatAction;

/**
 * 群成员加好友：按顺序添加指定群聊里的成员（任务 3）
 */
public class AddGroupActivity extends BaseSwipeActivity {

    public EditText nameEdit, textEdit, numEdit, timeEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_task;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeaderTitleText("群成员加好友");
        ((TextView) findViewById(R.id.tip_tv)).setText("按顺序添加群聊里的成员为好友，已是好友的跳过");
        nameEdit = findViewById(R.id.name_et);
        nameEdit.setVisibility(View.VISIBLE);
        nameEdit.setHint("群聊名称");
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
        String name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            nameEdit.setError("请填写群聊名称");
            return;
        }
        AutoWechatAccessibilityService service = AutoWechatAccessibilityService.prepareTask(activity, 3,
                new AddGroupOpenFloatAction(this), new AddGroupOpenServiceAction(this));
        if (service == null) {
            return;
        }
        AutoWechatAccessibilityService.taskNames = new ArrayList<>();
        AutoWechatAccessibilityService.taskNames.add(name);
        AutoWechatAccessibilityService.taskText = textEdit.getText().toString();
        AutoWechatAccessibilityService.taskNum = numberOf(numEdit, 20);
        AutoWechatAccessibilityService.taskInterval = numberOf(timeEdit, 2);
        service.startTask(activity, 3);
    }

    /**
     * 输入框里的数字，空或 0 时用默认值
     */
    public static int numberOf(EditText edit, int defaultValue) {
        String text = edit.getText().toString();
        int value = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
        return value == 0 ? defaultValue : value;
    }
}
