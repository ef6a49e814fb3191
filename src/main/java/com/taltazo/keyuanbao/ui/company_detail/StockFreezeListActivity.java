/*
 * Shows a company's equity-freeze records as a paged, pull-to-refresh list and opens a detail
 * screen for a tapped record. onCreate reads the company name and province code from the launching
 * intent, builds the list views, and makes the first request through loadStockFreezeList(false).
 * Each server reply either replaces or extends the adapter's rows and sets the footer status from
 * the reply's total count. The back and refresh listeners receive this activity, and the fields
 * they might read are public.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.company.detail.listener.StockFreezeListCloseClickListener;
import app.company.detail.listener.StockFreezeRefreshListener;
import app.util.TextHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.PageCompanyChildDetailDO;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.assemble.widget.RefreshRecyclerView;

/**
 * 股权冻结列表 子界面
 *
 */
public class StockFreezeListActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    /**
     * Sent as the page argument of every list request. It starts at 0.
     */
    public int pageNum = 0;
    public String companyName = "";
    /**
     * Stays -1 when the intent has no province code. It is sent to the server as the string "-1".
     */
    public int provinceCode = -1;
    /**
     * Self reference so the anonymous callbacks and listeners can reach the activity's fields.
     */
    public StockFreezeListActivity activity;
    public RefreshRecyclerView refreshLayout;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public TextLoadingDialog loadingDialog;

    /**
     * Holds only the most recent reply, so totalSize always comes from the last page loaded.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze> pageData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_freeze_list);
        ToastUtil.setup(this);

        activity = this;
        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);

        loadingDialog = new TextLoadingDialog(this);
        findViewById(R.id.iv_back).setOnClickListener(new StockFreezeListCloseClickListener(activity));

        // 刷新
        refreshLayout = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
        refreshLayout.setOnRefreshListener(new StockFreezeRefreshListener(activity));
        // 获取RecyclerView并进行相关设置
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 创建adapter并设置给RecyclerView
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);

        // false makes the first reply replace the rows instead of appending to them.
        loadStockFreezeList(false);

    }

    /**
     * 列表item的适配器
     *
     */
    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.StockFreeze> {
        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // dataList belongs to ListBaseAdapter, so position indexes the rows last set or added.
            final PageCompanyChildDetailDO.StockFreeze item = dataList.get(position);

            View item_view = holder.getView(R.id.ll_itemview);
            TextView tv_exe_no = holder.getView(R.id.tv_exe_no);
            tv_exe_no.setText(item.exe_no);
            TextView tv_bexe_person = holder.getView(R.id.tv_bexe_person);
            tv_bexe_person.setText(item.bexe_person);
            TextView tv_amount = holder.getView(R.id.tv_amount);
            tv_amount.setText(item.amount);
            TextView tv_type = holder.getView(R.id.tv_type);
            tv_type.setText(item.type);
            TextView tv_status = holder.getView(R.id.tv_status);
            tv_status.setText(item.status);

            // A tap starts the freeze detail screen with the bound row under "extra_stockfreeze".
            // This needs StockFreeze to be storable as an intent extra.
            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 打开股权冻结详情
                    Intent intent = new Intent(activity, StockFreezeDetailActivity.class);
                    intent.putExtra("extra_stockfreeze", item);
                    activity.startActivity(intent);
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_stock_freeze;
        }
    }


    /**
     * 加载股权冻结列表
     */
    public final void loadStockFreezeList(final boolean isLoadMore) {
        // The shared loading dialog goes to showAndCreateApi. The request carries the company
        // name, the province code as a decimal string, and the current page number.
        TextHelper.showAndCreateApi(loadingDialog).searchStockFreezeList(companyName, String.valueOf(provinceCode), pageNum, new Api.Callback() {
            @Override
            public void onSuccess(Object data) {
                // The raw cast puts an untyped reply into the typed pageData field, so the element
                // type is never checked here.
                PageCompanyChildDetailDO pageData = (PageCompanyChildDetailDO) data;
                activity.pageData = pageData;
                refreshLayout.setEmptyVisible(true);
                refreshLayout.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                // A load-more request appends the new page. Any other request replaces every row
                // with it.
                if (isLoadMore) {
                    adapter.addAll(activity.pageData.list);
                } else {
                    adapter.setDataList(activity.pageData.list);
                }
                // Example: totalSize 25 with 10 rows shown gives footer status 2. After later
                // pages bring the row count to 25 or more, it gives 3.
                if (adapter.getItemCount() >= activity.pageData.totalSize) {
                    refreshLayout.setFooterStatus(3);
                } else {
                    refreshLayout.setFooterStatus(2);
                }
            }

            @Override
            public void onFial(int code, String msg) {
                // On failure the rows already shown are kept. The server message is toasted, the
                // empty view is switched off, and the dialog and refresh spinner are stopped.
                ToastUtil.show(msg);
                refreshLayout.setEmptyVisible(false);
                loadingDialog.dismiss();
                refreshLayout.stopRefreshing();
            }
        });
    }

}
