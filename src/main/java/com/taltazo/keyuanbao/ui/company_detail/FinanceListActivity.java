/*
 * Lists financing rounds for one company, fetched page by page with the company name and province
 * code from the launching intent. onCreate gives this activity to listener objects for the back
 * button and pull-to-refresh, installs a ListAdapter, and requests the first page with
 * loadData(false). Each response either replaces or extends the adapter's rows, and the footer
 * state is chosen by comparing the row count with the server's totalSize. Rows are display only:
 * the adapter binds four text fields per item and sets no click handling.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.FinanceListCloseClickListener;
import app.company.detail.listener.FinanceListRefreshListener;
import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;

import android.content.Context;
import android.os.Bundle;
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

public class FinanceListActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Page index sent with every request; loadData reads it but never changes it.
     */
    public int pageNo = 0;

    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;

    /**
     * Self reference handed to the listeners and the adapter, which take the activity as their
     * argument.
     */
    public FinanceListActivity activity;
    /**
     * Most recent page from the server; its list feeds the adapter and its totalSize drives the
     * footer choice.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance> pageData;
    public ListAdapter adapter;

    public TextLoadingDialog loadingDialog;

    public String companyName = "";
    /**
     * Stays -1 when the intent has no province code, and is passed to the request as the text
     * "-1".
     */
    public int provinceCode = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_list);
        ToastUtil.setStatusBar(this);
        this.activity = this;

        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);
        loadingDialog = new TextLoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new FinanceListCloseClickListener(activity));

        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new FinanceListRefreshListener(activity));

        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);

        loadData(false);
    }

    /**
     * A false argument replaces the adapter contents with the new page; true appends the page,
     * keeping earlier rows in place.
     */
    public final void loadData(boolean more) {
        TextHelper.showAndCreateApi(loadingDialog).searchFinancemList(companyName, String.valueOf(provinceCode), pageNo, new Api.Callback() {
            @Override
            public void onFial(int code, String msg) {
                ToastUtil.showToast(msg);
                // Both the dialog and the refresh indicator are stopped here, so a failed request
                // does not leave a spinner running.
                refreshRecyclerView.setEmptyVisible(false);
                loadingDialog.dismiss();
                refreshRecyclerView.stopRefreshing();
            }

            @Override
            public void onSuccess(Object data) {
                pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance>) data;
                refreshRecyclerView.setEmptyVisible(true);
                refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                if (more) {
                    adapter.addAll(pageData.list);
                } else {
                    adapter.setDataList(pageData.list);
                }
                // Example: totalSize 12 with 12 rows after this load selects status 3; 8 rows
                // against a total of 12 selects status 2.
                if (adapter.getItemCount() >= pageData.totalSize) {
                    // 没有数据了
                    refreshRecyclerView.setFooterStatus(3);
                } else {
                    refreshRecyclerView.setFooterStatus(2);
                }
            }
        });
    }

    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.Finance> {

        public ListAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_finance_list;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // The item at this position supplies four strings, each set unchanged into its own
            // text view below.
            final PageCompanyChildDetailDO.Finance finance = dataList.get(position);
            holder.getView(R.id.ll_itemview);

            // Date, round, amount and investors are shown exactly as received, with no formatting
            // applied.
            final TextView financedateView = (TextView) holder.getView(R.id.tv_finance_date);
            financedateView.setText(finance.finance_date);

            TextView financeRoundView = (TextView) holder.getView(R.id.tv_finance_round);
            financeRoundView.setText(finance.finance_round);
            TextView financeAmountView = (TextView) holder.getView(R.id.tv_finance_amount);
            financeAmountView.setText(finance.finance_amount);
            TextView financeInvestorView = (TextView) holder.getView(R.id.tv_finance_investor);
            financeInvestorView.setText(finance.finance_investor);

        }


    }
}
