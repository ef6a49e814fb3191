/*
 * Lists a company's equity-pledge records page by page with pull-to-refresh, and opens
 * StockPledgeDetailActivity for a tapped row. The company name and province code come from the
 * launching intent and are passed with the page number to searchStockPledgeList. Each reply either
 * replaces or extends the adapter's rows and picks the footer status by comparing the row count
 * with the reply's totalSize. The back and refresh listeners receive this activity, which exposes
 * its state as public fields.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.company.detail.listener.StockPledgeListCloseListener;
import app.company.detail.listener.StockPledgeListRefreshListener;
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
 * 股权出质列表 子界面
 *
 */
public class StockPledgeListActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    /**
     * Page argument sent with each pledge request. It starts at 0.
     */
    public int pageNum = 0;
    public String companyName = "";
    /**
     * -1 stands in when the intent carries no province code. It is sent as the string "-1".
     */
    public int provinceCode = -1;
    /**
     * Lets the anonymous adapter and callback code and the listeners reach this instance.
     */
    public StockPledgeListActivity activity;
    public RefreshRecyclerView refreshLayout;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public TextLoadingDialog loadingDialog;

    /**
     * Replaced by every successful reply, so only the latest page's list and totalSize are kept.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge> pageData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_pledge_list);
        ToastUtil.setup(this);

        activity = this;
        // Becomes null when the extra is absent, overriding the "" initial value.
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);

        loadingDialog = new TextLoadingDialog(this);
        findViewById(R.id.iv_back).setOnClickListener(new StockPledgeListCloseListener(activity));

        // 刷新
        refreshLayout = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
        refreshLayout.setOnRefreshListener(new StockPledgeListRefreshListener(activity));
        // 获取RecyclerView并进行相关设置
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 创建adapter并设置给RecyclerView
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);

        // Initial load with isLoadMore false, so the rows are replaced rather than appended.
        loadStockPledgeList(false);

    }

    /**
     * 列表item的适配器
     *
     */
    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.StockPledge> {
        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Reads the row from the base adapter's dataList at this bound position.
            final PageCompanyChildDetailDO.StockPledge item = dataList.get(position);

            View item_view = holder.getView(R.id.ll_itemview);
            TextView tv_reg_no = holder.getView(R.id.tv_reg_no);
            tv_reg_no.setText(item.reg_no);
            TextView tv_reg_date = holder.getView(R.id.tv_reg_date);
            tv_reg_date.setText(item.reg_date);
            TextView tv_equality_pawnee = holder.getView(R.id.tv_equality_pawnee);
            tv_equality_pawnee.setText(item.equality_pawnee);
            TextView tv_status = holder.getView(R.id.tv_status);
            tv_status.setText(item.status);
            TextView tv_pledge_name = holder.getView(R.id.tv_pledge_name);
            tv_pledge_name.setText(item.pledge_name);

            // A tap sends the row under "EXTRA_STOCKPLEDGE", the same key
            // StockPledgeDetailActivity reads. A different key makes that screen finish right
            // away.
            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 打开股权出质详情
                    Intent intent = new Intent(activity, StockPledgeDetailActivity.class);
                    intent.putExtra("EXTRA_STOCKPLEDGE", item);
                    activity.startActivity(intent);
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_stock_pledge;
        }
    }


    /**
     * 加载股权出质列表
     */
    public final void loadStockPledgeList(final boolean isLoadMore) {
        // Shows the loading dialog through showAndCreateApi, then requests one page for the
        // company and province code.
        TextHelper.showAndCreateApi(loadingDialog).searchStockPledgeList(companyName, String.valueOf(provinceCode), pageNum, new Api.Callback() {
            @Override
            public void onSuccess(Object data) {
                // Unchecked raw cast of the reply into the typed pageData field.
                PageCompanyChildDetailDO pageData = (PageCompanyChildDetailDO) data;
                activity.pageData = pageData;
                refreshLayout.setEmptyVisible(true);
                refreshLayout.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                // Appends on load-more and replaces the whole list otherwise.
                if (isLoadMore) {
                    adapter.addAll(activity.pageData.list);
                } else {
                    adapter.setDataList(activity.pageData.list);
                }
                // Example: 40 total with 20 rows shown gives status 2. Once the rows reach 40, it
                // gives 3.
                if (adapter.getItemCount() >= activity.pageData.totalSize) {
                    refreshLayout.setFooterStatus(3);
                } else {
                    refreshLayout.setFooterStatus(2);
                }
            }

            @Override
            public void onFial(int code, String msg) {
                // A failure keeps the current rows, toasts the server message, hides the empty
                // view, and stops both progress indicators.
                ToastUtil.show(msg);
                refreshLayout.setEmptyVisible(false);
                loadingDialog.dismiss();
                refreshLayout.stopRefreshing();
            }
        });
    }

}
