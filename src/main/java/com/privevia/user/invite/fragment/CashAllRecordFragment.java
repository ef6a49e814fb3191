package com.privevia.user.invite.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invite.listener2.CashRecordCallback;

import com.privevia.user.cash.ui.CashRecordActivity;

/**
 * "提现记录" tab of the invite centre: the user's withdrawals, as in CashRecordActivity.
 */
public class CashAllRecordFragment extends Fragment {
    public CashRecordActivity.CashRecordAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new CashRecordActivity.CashRecordAdapter();
        list.setAdapter(adapter);
        CashRecordActivity.loadRecords(new CashRecordCallback(this));
        return list;
    }
}
