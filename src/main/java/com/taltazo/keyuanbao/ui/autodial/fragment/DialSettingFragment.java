/*
 * Settings page for automatic dialing: it shows today's dial count, offers fixed choices for the
 * dial interval and the daily call limit, and hands two rows to click listeners. Each spinner is
 * preselected from the value stored in the dial_config group. Its selection listener gets the same
 * array, so a chosen position can be turned back into a value.
 */
package com.taltazo.keyuanbao.ui.autodial.fragment;

import app.common.dial.DialCountManager;
import app.dial.listeners.DataWarningListener;
import app.dial.listeners.DayMaxSelectedListener;
import app.dial.listeners.IntervalSelectedListener;
import app.dial.listeners.SettingsOpenListener;
import app.common.base.util.ToastUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltazo.keyuanbao.R;

public class DialSettingFragment extends Fragment {

    public View rootView;

    public TextView todayCountView;
    public Spinner intervalSpinner;
    public Spinner dayMaxSpinner;
    public View simChangeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dial_setting, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 展示今日拨号数量
        todayCountView = rootView.findViewById(R.id.tv_today_dial_count);
        todayCountView.setText(String.valueOf(DialCountManager.getTodayCount()));

        // 拨打间隔
        intervalSpinner = (Spinner) rootView.findViewById(R.id.spinner_dial_interval);
        // The same array backs both the adapter and the listener, so a spinner position maps
        // straight to its value.
        final Integer[] intervals = {2, 3, 5, 7, 9, 11, 13, 15, 20};
        ArrayAdapter<Integer> intervalAdapter = new ArrayAdapter<Integer>(getContext(), android.R.layout.simple_spinner_item, intervals);
        intervalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        intervalSpinner.setAdapter(intervalAdapter);
        intervalSpinner.setOnItemSelectedListener(new IntervalSelectedListener(this, intervals));
        // Restores the saved choice by matching the stored value against the array, so a stored 7
        // selects index 3. A missing value reads as 0, which matches nothing, and it leaves the
        // spinner on its first entry, 2, as does any unlisted value.
        for (int i = 0; i < intervals.length; ++i) {
            if (ToastUtil.getInt("dial_config", "dial_interval", 0) == intervals[i]) {
                intervalSpinner.setSelection(i);
                break;
            }
        }

        // 单日拨打上限
        dayMaxSpinner = (Spinner) rootView.findViewById(R.id.spinner_dial_day_max);
        final Integer[] dayMaxCounts = {5, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000};
        ArrayAdapter<Integer> dayMaxAdapter = new ArrayAdapter<Integer>(getContext(), android.R.layout.simple_spinner_item, dayMaxCounts);
        dayMaxAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dayMaxSpinner.setAdapter(dayMaxAdapter);
        dayMaxSpinner.setOnItemSelectedListener(new DayMaxSelectedListener(this, dayMaxCounts));
        // Same restore as above: a stored 100 selects index 10, and any unlisted value leaves the
        // first entry, 5.
        for (int i = 0; i < dayMaxCounts.length; ++i) {
            if (ToastUtil.getInt("dial_config", "dial_day_max", 0) == dayMaxCounts[i]) {
                dayMaxSpinner.setSelection(i);
                break;
            }
        }

        // 切换SIM卡
        simChangeView = rootView.findViewById(R.id.ll_change_sim);
        simChangeView.setOnClickListener(new SettingsOpenListener(this));
        rootView.findViewById(R.id.rl_data).setOnClickListener(new DataWarningListener(this));
    }
}
