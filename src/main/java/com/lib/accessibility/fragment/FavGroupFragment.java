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

import app.fragment.listener.FavGroupActionJ;
import app.fragment.listener.FavGroupActionK;

/**
 * 收藏转发到群（任务 13）
 */
public class FavGroupFragment extends Fragment implements View.OnClickListener {

    public Activity activity;
    public EditText numEdit, timeEdit;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = requireActivity();
        View view = inflater.inflate(R.layout.activity_wx_task, container, false);
        ((TextView) view.findViewById(R.id.tip_tv)).setText("把微信收藏里的第一条内容依次转发到群聊");
        view.findViewById(R.id.text_et).setVisibility(View.GONE);
        numEdit = view.findViewById(R.id.num_et);
        numEdit.setHint("转发群数");
        timeEdit = view.findViewById(R.id.time_et);
        view.findViewById(R.id.start_rtv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        AutoWechatAccessibilityService service = AutoWechatAccessibilityService.prepareTask(activity, 13,
                new FavGroupActionJ(this), new FavGroupActionK(this));
        if (service == null) {
            return;
        }
        AutoWechatAccessibilityService.taskNum = AddGroupActivity.numberOf(numEdit, 20);
        AutoWechatAccessibilityService.taskInterval = AddGroupActivity.numberOf(timeEdit, 2);
        service.startTask(activity, 13);
    }
}
