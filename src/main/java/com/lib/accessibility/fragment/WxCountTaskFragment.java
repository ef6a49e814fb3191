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

/**
 * A toolbox tab that starts one task with a count (20) and an interval (2 s); the subclass names the task,
 * its tip and count hint, and the handlers of the task's permission dialogs.
 */
public abstract class WxCountTaskFragment extends Fragment implements View.OnClickListener {

    public Activity activity;
    public EditText numEdit, timeEdit;
    public final int task;
    public final String tip, numHint;

    WxCountTaskFragment(int task, String tip, String numHint) {
        this.task = task;
        this.tip = tip;
        this.numHint = numHint;
    }

    /** AutoWechatAccessibilityService.prepareTask with this tab's dialog handlers. */
    abstract AutoWechatAccessibilityService prepare();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = requireActivity();
        View view = inflater.inflate(R.layout.activity_wx_task, container, false);
        ((TextView) view.findViewById(R.id.tip_tv)).setText(tip);
        view.findViewById(R.id.text_et).setVisibility(View.GONE);
        numEdit = view.findViewById(R.id.num_et);
        numEdit.setHint(numHint);
        timeEdit = view.findViewById(R.id.time_et);
        view.findViewById(R.id.start_rtv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        AutoWechatAccessibilityService service = prepare();
        if (service == null) {
            return;
        }
        AutoWechatAccessibilityService.taskNum = AddGroupActivity.numberOf(numEdit, 20);
        AutoWechatAccessibilityService.taskInterval = AddGroupActivity.numberOf(timeEdit, 2);
        service.startTask(activity, task);
    }
}
