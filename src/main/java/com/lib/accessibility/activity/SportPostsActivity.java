package com.lib.accessibility.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.accessibility.activity.addfriend.FriendRemarkActivity;
import com.lib.accessibility.base.BaseSwipeActivity;
import com.lib.accessibility.service.AutoWechatAccessibilityService;
import com.taltazo.keyuanbao.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import app.listeners.SportPostsOtherSwitchListener;
import app.listeners.SportPostsOpenServiceAction;
import app.listeners.SportPostsSwitchListener;
import app.listeners.SportPostsOpenFloatAction;
import app.model.NumberedText;
import app.support.util.JsonUtils;

/**
 * 微信运动点赞：给全部好友或选中标签里的好友点赞（任务 8）
 */
public class SportPostsActivity extends BaseSwipeActivity {

    public CheckBox allCheck, partCheck;
    public TextView allTitleTv, partTitleTv, labelsTv;
    public EditText numEt;
    public ArrayList<String> labels = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_sport_posts;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeaderTitleText("微信运动点赞");
        allCheck = findViewById(R.id.all_check);
        partCheck = findViewById(R.id.part_check);
        allTitleTv = findViewById(R.id.all_title_tv);
        partTitleTv = findViewById(R.id.part_title_tv);
        labelsTv = findViewById(R.id.labels_tv);
        numEt = findViewById(R.id.num_et);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setupListeners() {
        partCheck.setOnCheckedChangeListener(new SportPostsSwitchListener(this));
        allCheck.setOnCheckedChangeListener(new SportPostsOtherSwitchListener(this));
        labelsTv.setOnClickListener(this);
        findViewById(R.id.start_rtv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.labels_tv) {
            startActivity(FriendRemarkActivity.class, null);
        } else if (v.getId() == R.id.start_rtv) {
            AutoWechatAccessibilityService service = AutoWechatAccessibilityService.prepareTask(activity, 8,
                    new SportPostsOpenFloatAction(this), new SportPostsOpenServiceAction(this));
            if (service == null) {
                return;
            }
            // 0 全部好友，1 选中标签里的好友
            AutoWechatAccessibilityService.taskSelectType = partCheck.isChecked() ? 1 : 0;
            AutoWechatAccessibilityService.taskNames = labels;
            AutoWechatAccessibilityService.taskNum = AddGroupActivity.numberOf(numEt, 50);
            service.startTask(activity, 8);
        }
    }

    /**
     * 标签选择页发回的标签名
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NumberedText event) {
        if (event.index == 2 && !TextUtils.isEmpty(event.text)) {
            labels = new ArrayList<>(JsonUtils.fromJsonList(event.text, String.class));
            labelsTv.setText(TextUtils.join(" | ", labels));
        }
    }
}
