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
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.fragment.listener.ZanCommentFragmentOpenFloatAction;
import app.fragment.listener.ZanCommentFragmentOpenServiceAction;
import app.fragment.listener.ZanCommentTimeListener;

/**
 * 朋友圈点赞评论：在开始和结束时间之间发布的朋友圈（任务 6）
 */
public class ZanCommentFragment extends Fragment implements View.OnClickListener {

    public Activity activity;
    public TextView startTimeText, endTimeText;
    public EditText textEdit, numEdit;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = requireActivity();
        View view = inflater.inflate(R.layout.activity_zan_comment, container, false);
        startTimeText = view.findViewById(R.id.start_time_tv);
        endTimeText = view.findViewById(R.id.end_time_tv);
        textEdit = view.findViewById(R.id.text_et);
        numEdit = view.findViewById(R.id.num_et);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        view.findViewById(R.id.start_rtv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start_time_tv || v.getId() == R.id.end_time_tv) {
            TimePickerDialog.newInstance(new ZanCommentTimeListener(this, v.getId() == R.id.start_time_tv), 0, 0, true)
                    .show(getParentFragmentManager(), "time");
            return;
        }
        AutoWechatAccessibilityService service = AutoWechatAccessibilityService.prepareTask(activity, 6,
                new ZanCommentFragmentOpenFloatAction(this), new ZanCommentFragmentOpenServiceAction(this));
        if (service == null) {
            return;
        }
        AutoWechatAccessibilityService.taskStartTime = startTimeText.getText().toString();
        AutoWechatAccessibilityService.taskEndTime = endTimeText.getText().toString();
        AutoWechatAccessibilityService.taskText = textEdit.getText().toString();
        AutoWechatAccessibilityService.taskNum = AddGroupActivity.numberOf(numEdit, 20);
        service.startTask(activity, 6);
    }
}
