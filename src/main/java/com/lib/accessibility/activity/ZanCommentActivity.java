package com.lib.accessibility.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.accessibility.base.BaseSwipeActivity;
import com.lib.accessibility.service.AutoWechatAccessibilityService;
import com.taltazo.keyuanbao.R;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.listeners.ZanCommentOpenServiceAction;
import app.listeners.ZanCommentOpenFloatAction;
import app.listeners.ZanCommentTimeListener;

/**
 * 朋友圈点赞评论：在一个时间段内发布的朋友圈点赞并评论（任务 6）
 */
public class ZanCommentActivity extends BaseSwipeActivity {

    public TextView startTimeTv, endTimeTv;
    public EditText textEt, numEt;
    public boolean pickingStart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zan_comment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeaderTitleText("朋友圈点赞评论");
        startTimeTv = findViewById(R.id.start_time_tv);
        endTimeTv = findViewById(R.id.end_time_tv);
        textEt = findViewById(R.id.text_et);
        numEt = findViewById(R.id.num_et);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setupListeners() {
        startTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        findViewById(R.id.start_rtv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.start_time_tv || v.getId() == R.id.end_time_tv) {
            pickingStart = v.getId() == R.id.start_time_tv;
            TimePickerDialog.newInstance(new ZanCommentTimeListener(this), 0, 0, true)
                    .show(getSupportFragmentManager(), "time");
        } else if (v.getId() == R.id.start_rtv) {
            AutoWechatAccessibilityService service = AutoWechatAccessibilityService.prepareTask(activity, 6,
                    new ZanCommentOpenFloatAction(this), new ZanCommentOpenServiceAction(this));
            if (service == null) {
                return;
            }
            AutoWechatAccessibilityService.taskStartTime = startTimeTv.getText().toString();
            AutoWechatAccessibilityService.taskEndTime = endTimeTv.getText().toString();
            AutoWechatAccessibilityService.taskText = textEt.getText().toString();
            AutoWechatAccessibilityService.taskNum = AddGroupActivity.numberOf(numEt, 20);
            service.startTask(activity, 6);
        }
    }
}
