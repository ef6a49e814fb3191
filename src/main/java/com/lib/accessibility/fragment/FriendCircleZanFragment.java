package com.lib.accessibility.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lib.accessibility.activity.AddGroupActivity;
import com.lib.accessibility.service.AutoWechatAccessibilityService;
import com.taltazo.keyuanbao.R;

import app.fragment.listener.FriendCircleZanActionJ;
import app.fragment.listener.FriendCircleZanActionK;

/**
 * 朋友圈点赞（任务 7）
 */
public class FriendCircleZanFragment extends Fragment implements View.OnClickListener {

    public Activity activity;
    public EditText numEdit, timeEdit;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = requireActivity();
        View view = inflater.inflate(R.layout.activity_wx_task, container, false);
        ((TextView) view.findViewById(R.id.tip_tv)).setText("从最新的朋友圈开始，依次给好友的动态点赞");
        view.findViewById(R.id.text_et).setVisibility(View.GONE);
        numEdit = view.findViewById(R.id.num_et);
        numEdit.setHint("点赞条数");
        timeEdit = view.findViewById(R.id.time_et);
        view.findViewById(R.id.start_rtv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        AutoWechatAccessibilityService service = AutoWechatAccessibilityService.prepareTask(activity, 7,
                new FriendCircleZanActionJ(this), new FriendCircleZanActionK(this));
        if (service == null) {
            return;
        }
        AutoWechatAccessibilityService.taskNum = AddGroupActivity.numberOf(numEdit, 20);
        AutoWechatAccessibilityService.taskInterval = AddGroupActivity.numberOf(timeEdit, 2);
        service.startTask(activity, 7);
    }
}
