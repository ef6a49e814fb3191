package com.lib.accessibility.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lib.accessibility.activity.AddGroupActivity;
import com.lib.accessibility.activity.addfriend.FriendRemarkActivity;
import com.lib.accessibility.service.AutoWechatAccessibilityService;
import com.taltazo.keyuanbao.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import app.fragment.listener.SportPostsFragmentOpenFloatAction;
import app.fragment.listener.SportPostsFragmentOpenServiceAction;
import app.fragment.listener.SportPostsCheckListenerA;
import app.fragment.listener.SportPostsCheckListenerB;
import app.model.NumberedText;
import app.support.util.JsonUtils;

/**
 * 微信运动点赞：全部好友或选中标签里的好友（任务 8）
 */
public class SportPostsFragment extends Fragment implements View.OnClickListener {

    public Activity activity;
    public CheckBox allCheck, partCheck;
    public TextView allTitleText, partTitleText, labelsText;
    public EditText numEdit;
    public ArrayList<String> labels = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = requireActivity();
        View view = inflater.inflate(R.layout.activity_sport_posts, container, false);
        allCheck = view.findViewById(R.id.all_check);
        partCheck = view.findViewById(R.id.part_check);
        allTitleText = view.findViewById(R.id.all_title_tv);
        partTitleText = view.findViewById(R.id.part_title_tv);
        labelsText = view.findViewById(R.id.labels_tv);
        numEdit = view.findViewById(R.id.num_et);
        allCheck.setOnCheckedChangeListener(new SportPostsCheckListenerA(this));
        partCheck.setOnCheckedChangeListener(new SportPostsCheckListenerB(this));
        labelsText.setOnClickListener(this);
        view.findViewById(R.id.start_rtv).setOnClickListener(this);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.labels_tv) {
            startActivity(new Intent(activity, FriendRemarkActivity.class));
            return;
        }
        AutoWechatAccessibilityService service = AutoWechatAccessibilityService.prepareTask(activity, 8,
                new SportPostsFragmentOpenFloatAction(this), new SportPostsFragmentOpenServiceAction(this));
        if (service == null) {
            return;
        }
        AutoWechatAccessibilityService.taskSelectType = partCheck.isChecked() ? 1 : 0;
        AutoWechatAccessibilityService.taskNames = labels;
        AutoWechatAccessibilityService.taskNum = AddGroupActivity.numberOf(numEdit, 50);
        service.startTask(activity, 8);
    }

    /**
     * 标签选择页发回的标签名
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NumberedText event) {
        if (event.index == 2 && !TextUtils.isEmpty(event.text)) {
            labels = new ArrayList<>(JsonUtils.fromJsonList(event.text, String.class));
            labelsText.setText(TextUtils.join(" | ", labels));
        }
    }
}
