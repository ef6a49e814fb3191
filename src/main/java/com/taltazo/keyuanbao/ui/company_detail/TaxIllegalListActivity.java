/*
 * Shows a company's tax-violation records as a paged list with pull-to-refresh. Rows are display
 * only and have no click handler. onCreate reads the company name and province code from the
 * intent and triggers the first load. loadTaxIllegalList asks the server for a page, then replaces
 * or extends the adapter's rows and sets the footer status by comparing the row count with the
 * reply's total. The refresh and back listeners are given this activity instance.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.company.detail.listener.TaxIllegalListCloseListener;
import app.company.detail.listener.TaxIllegalListRefreshListener;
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

/**
 * 税务违法  子页面
 *
 */
public class TaxIllegalListActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    /**
     * Sent as the page argument with each request. It starts at 0.
     */
    public int pageNum = 0;
    public String companyName = "";
    /**
     * Defaults to -1 when the intent lacks the extra, and is sent as "-1".
     */
    public int provinceCode = -1;
    /**
     * Reference to this instance for the inner adapter, the callback and the listeners.
     */
    public TaxIllegalListActivity activity;
    public RefreshRecyclerView refreshLayout;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public TextLoadingDialog loadingDialog;

    /**
     * Overwritten by each successful reply, keeping only that page's data and totalSize.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal> pageData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_illegal_list);
        ToastUtil.setup(this);

        activity = this;
        // getStringExtra yields null when the extra is missing, replacing the empty default.
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);

        loadingDialog = new TextLoadingDialog(this);
        findViewById(R.id.iv_back).setOnClickListener(new TaxIllegalListCloseListener(activity));

        // 刷新
        refreshLayout = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
        refreshLayout.setOnRefreshListener(new TaxIllegalListRefreshListener(activity));
        // 获取RecyclerView并进行相关设置
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 创建adapter并设置给RecyclerView
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);

        // First load with isLoadMore false, so its reply becomes the whole list.
        loadTaxIllegalList(false);

    }

    /**
     * 列表item的适配器
     *
     */
    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.TaxIllegal> {
        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // The row comes from the base adapter's dataList at the bound position.
            final PageCompanyChildDetailDO.TaxIllegal item = dataList.get(position);

            holder.getView(R.id.ll_itemview);
            // Seven text fields are copied from the record to their TextViews, from case type to
            // middle person.
            TextView tv_case_type = holder.getView(R.id.tv_case_type);
            tv_case_type.setText(item.case_type);
            TextView tv_report_date = holder.getView(R.id.tv_report_date);
            tv_report_date.setText(item.report_date);
            TextView tv_error_real = holder.getView(R.id.tv_error_real);
            tv_error_real.setText(item.error_real);
            TextView tv_with_basis = holder.getView(R.id.tv_with_basis);
            tv_with_basis.setText(item.with_basis);
            TextView tv_law_person = holder.getView(R.id.tv_law_person);
            tv_law_person.setText(item.law_person);
            TextView tv_money_manager = holder.getView(R.id.tv_money_manager);
            tv_money_manager.setText(item.money_manager);
            TextView tv_middle_person = holder.getView(R.id.tv_middle_person);
            tv_middle_person.setText(item.middle_person);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tax_illegal;
        }
    }


    /**
     * 加载税务违法列表
     */
    public final void loadTaxIllegalList(final boolean isLoadMore) {
        // The request passes the company name, the province code as a string, and the page number,
        // with the loading dialog shown by showAndCreateApi.
        TextHelper.showAndCreateApi(loadingDialog).searchTaxIllegalList(companyName, String.valueOf(provinceCode), pageNum, new Api.Callback() {
            @Override
            public void onSuccess(Object data) {
                // Raw cast, so the reply's element type is not checked before it is stored in
                // pageData.
                PageCompanyChildDetailDO pageData = (PageCompanyChildDetailDO) data;
                activity.pageData = pageData;
                refreshLayout.setEmptyVisible(true);
                refreshLayout.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                // Load-more appends the page, and any other request replaces every row.
                if (isLoadMore) {
                    adapter.addAll(activity.pageData.list);
                } else {
                    adapter.setDataList(activity.pageData.list);
                }
                // Example: totalSize 12 with 12 rows shown gives status 3. With 10 rows it gives
                // status 2.
                if (adapter.getItemCount() >= activity.pageData.totalSize) {
                    refreshLayout.setFooterStatus(3);
                } else {
                    refreshLayout.setFooterStatus(2);
                }
            }

            @Override
            public void onFial(int code, String msg) {
                // On error the rows already shown stay. The message is toasted, the empty view is
                // hidden, and the dialog and spinner are stopped.
                ToastUtil.show(msg);
                refreshLayout.setEmptyVisible(false);
                loadingDialog.dismiss();
                refreshLayout.stopRefreshing();
            }
        });
    }

}
