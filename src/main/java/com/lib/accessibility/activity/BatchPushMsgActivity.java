package com.lib.accessibility.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.accessibility.base.BaseSwipeActivity;
import com.lib.accessibility.service.AutoWechatAccessibilityService;
import com.taltazo.keyuanbao.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.BatchPushOpenServiceAction;
import app.listeners.BatchPushOpenFloatAction;
import app.listeners.BatchPushTabClickListener;
import app.model.SelectionState;

/**
 * 群发消息：从通讯录第几个好友开始，每次发给多少人（任务 9）。
 * 起始位置按 200 一档列出，第 26 格是“更多”。
 */
public class BatchPushMsgActivity extends BaseSwipeActivity {

    public NumberAdapter adapter;
    public int selectedIndex;
    public EditText startEt, numEt, textEt;

    public class NumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final BatchPushMsgActivity activity = BatchPushMsgActivity.this;
        public List<SelectionState> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push_tab, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SelectionState tab = items.get(position);
            TextView text = (TextView) holder.itemView;
            text.setText(tab.enabled ? "更多" : String.valueOf(tab.index));
            text.setTextColor(ContextCompat.getColor(activity, tab.checked ? R.color.white : R.color.gray_5e));
            text.setBackgroundColor(tab.checked ? ContextCompat.getColor(activity, R.color.themeColor) : 0xFFF2F2F2);
            text.setOnClickListener(new BatchPushTabClickListener(this, position, tab));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_push_msg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeaderTitleText("群发消息");
        startEt = findViewById(R.id.start_et);
        numEt = findViewById(R.id.num_et);
        textEt = findViewById(R.id.text_et);
        RecyclerView tabs = findViewById(R.id.tab_rv);
        tabs.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new NumberAdapter();
        tabs.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadNumbers();
    }

    /**
     * 起始位置 1、201、401……4801，第 26 格是“更多”
     */
    public void loadNumbers() {
        for (int i = 0; i < 26; i++) {
            SelectionState tab = new SelectionState();
            tab.index = i * 200 + 1;
            tab.enabled = i == 25;
            tab.checked = i == 0;
            adapter.items.add(tab);
        }
        selectedIndex = 0;
        startEt.setText("1");
        adapter.notifyDataSetChanged();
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
        String text = textEt.getText().toString();
        if (TextUtils.isEmpty(text)) {
            textEt.setError("请填写消息内容");
            return;
        }
        AutoWechatAccessibilityService service = AutoWechatAccessibilityService.prepareTask(activity, 9,
                new BatchPushOpenFloatAction(this), new BatchPushOpenServiceAction(this));
        if (service == null) {
            return;
        }
        AutoWechatAccessibilityService.taskText = text;
        AutoWechatAccessibilityService.taskStartIndex = AddGroupActivity.numberOf(startEt, 1);
        AutoWechatAccessibilityService.taskNum = AddGroupActivity.numberOf(numEt, 200);
        service.startTask(activity, 9);
    }
}
