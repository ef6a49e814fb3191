/*
 * Result screen for one map search. It reads the GaodeParamDO passed as "extra_param", shows a
 * blocking loading dialog, and hands the actual collection to a CountyCollectTask on
 * MainThread.executor. That task works with the public fields, such as adapter, tvCount and the
 * searching flag. Rows open MapSearchDetailActivity. Each row's checkbox writes straight into its
 * GaodeDO, and getSelectedItems reads those flags back.
 */
package com.taltazo.keyuanbao.ui;

import app.listener.CountyCollectTask;
import app.listener.DataCustomizeClickListener;
import app.listener.MapResultHideListener;
import app.listener.MapSearchFinishClickListener;
import app.listener.MapSearchResultMenuClickListener;
import app.listener.MapSearchSelectAllListener;
import app.support.util.MainThread;
import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.base.user.stats.event.Analytics;
import app.util.TextHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.GaodeDO;
import com.taltazo.keyuanbao.api.GaodeParamDO;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MapSearchResultActivity extends AppCompatActivity {
public MapSearchResultActivity activity;
public GaodeParamDO searchParam;
public CheckBox checkboxSelectAll;
public View tvTitle;
public TextView tvCount;
public RecyclerView recyclerView;
public ListAdapter adapter;
public TextView tvStopSearch;
public static final int DEFAULT_SEARCH_FLAG = 0;
/**
 * Cleared in onStop and onDestroy; volatile so a write here is seen by code on other threads that
 * checks it.
 */
public volatile boolean searching = false;

public TextLoadingDialog loadingDialog;

public View ivMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_map_search_result);
    ToastUtil.setupActivity(this);
    activity = this;
    searchParam = (GaodeParamDO) this.getIntent().getSerializableExtra("extra_param");
    Analytics.track(TextHelper.newBuilder("搜索地图数据：").append(String.valueOf(searchParam)).toString());

    // Without a parameter there is nothing to search, so the screen closes before any view or task
    // is set up.
    if (searchParam == null) {
        finish();
        return;
    }
    tvStopSearch = findViewById(R.id.tv_stop_search);
    tvStopSearch.setOnClickListener(new MapResultHideListener(this));
    findViewById(R.id.iv_shujudingzhi).setOnClickListener(new DataCustomizeClickListener(this));
    loadingDialog = new TextLoadingDialog(this);
    loadingDialog.showMessage("采集中... 请勿中断");
    findViewById(R.id.iv_back).setOnClickListener(new MapSearchFinishClickListener(this));
    ivMenu = findViewById(R.id.iv_menu);
    ivMenu.setOnClickListener(new MapSearchResultMenuClickListener(this));
    tvCount = findViewById(R.id.tv_count);
    tvTitle = findViewById(R.id.tv_title);
    checkboxSelectAll = findViewById(R.id.checkbox_select_all);
    recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));

    adapter = new ListAdapter(this);
    recyclerView.setAdapter(adapter);

    checkboxSelectAll = findViewById(R.id.checkbox_select_all);
    checkboxSelectAll.setOnCheckedChangeListener(new MapSearchSelectAllListener(this));
    // Started last, after the adapter and views it may use are in place.
    CountyCollectTask task = new CountyCollectTask(this);
    MainThread.executor.execute(task);
}

    @Override
    public void onDestroy() {
        searching = false;
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Leaving the screen, even only into the background, clears the flag and hides the stop
        // control, so it does not stay visible when the user returns.
        searching = false;
        super.onStop();
        if (tvStopSearch != null) {
            tvStopSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Inner class so row handlers can reach the outer activity; its data list is filled from
     * outside this class.
     */
    public class ListAdapter extends ListBaseAdapter<GaodeDO> {

    public ListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_map_search;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final GaodeDO item = dataList.get(position);
        View rlArrowView = holder.getView(R.id.rl_itemview);
        rlArrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = activity;
                GaodeDO gaodeDO = item;
                int lastGaodeDO = MapSearchDetailActivity.NO_VALUE;
                Intent intent = new Intent(context, MapSearchDetailActivity.class);
                // Only the tapped GaodeDO is passed; the detail screen gets it under
                // "extra_gaode".
                intent.putExtra("extra_gaode", gaodeDO);
                context.startActivity(intent);
            }
        });
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.name);
        TextView tvPhone = holder.getView(R.id.tv_phone);
        tvPhone.setText(item.tel);
        // Rows without a phone number hide the phone line instead of showing an empty one.
        tvPhone.setVisibility(TextUtils.isEmpty(item.tel) ? View.GONE : View.VISIBLE);
        TextView tvAddress = holder.getView(R.id.tv_address);
        tvAddress.setText(item.address);
        TextView tvAddCustomer = holder.getView(R.id.tv_add_customer);
        tvAddCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCustomer();
            }
        });
        CheckBox itemCheckBox = holder.getView(R.id.checkbox_select);
        // The holder may be recycled, so the old listener is removed first; otherwise setChecked
        // would write this item's state into the item previously bound to the holder.
        itemCheckBox.setOnCheckedChangeListener(null);
        itemCheckBox.setChecked(item.isSelect);
        itemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Selection lives on the data item, not the view, so it survives scrolling and is
                // what getSelectedItems reads.
                item.isSelect = isChecked;
            }
        });
    }

    public final void addCustomer() {
    }

    /**
     * 获取选中的item
     */
    public List<GaodeDO> getSelectedItems() {
        // Returns a new list in adapter order with only the flagged items; it is empty when
        // nothing is checked.
        List<GaodeDO> ret = new ArrayList<>();
        for (GaodeDO itemVO : dataList) {
            if (itemVO.isSelect) {
                ret.add(itemVO);
            }
        }
        return ret;
    }
}
}
