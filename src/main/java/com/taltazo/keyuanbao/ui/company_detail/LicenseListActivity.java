/*
 * Shows a paged list of licenses for one company in a pull-to-refresh list. onCreate reads the
 * company name and province code from the launching intent, wires the back button and refresh
 * listener, attaches ListAdapter and then makes the first loadData call. loadData sends those two
 * values and pageNum to searchLicenseList. On success its callback fills the adapter and sets the
 * footer state from the server's total; on failure it shows the error message. Each row is bound
 * from one License in the adapter's list.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.LicenseListCloseListener;
import app.company.detail.listener.LicenseListRefreshListener;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;
import app.common.base.util.ToastUtil;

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

public class LicenseListActivity extends AppCompatActivity {
    /**
     * Overwritten in onCreate by the intent extra; getStringExtra returns null when the extra is
     * absent, so this empty string does not survive a launch without it.
     */
    public String companyName = "";
    /**
     * -1 is also the fallback when the intent carries no province code, and it reaches the server
     * as the string "-1".
     */
    public int provinceCode = -1;

    public static final int defaultCode = 0;


    public RefreshRecyclerView refreshRecycler;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.License> pageData;
    public TextLoadingDialog loadingDialog;

    /**
     * Kept so the inner adapter can be built with this activity as its Context.
     */
    public LicenseListActivity self;
    /**
     * Page index sent with every request. It starts at 0 and nothing in this class changes it, so
     * each request asks for whatever value it holds at call time.
     */
    public int pageNum = 0;

    /**
     * With isRefresh true the returned page is appended to the adapter's rows; with false it
     * replaces them. The dialog passed to showAndCreateApi is dismissed in both callbacks.
     */
    public final void loadData(boolean isRefresh){
        TextHelper.showAndCreateApi(loadingDialog).searchLicenseList(companyName, String.valueOf(provinceCode), pageNum, new Api.Callback() {
            @Override
            public void onFial(int code, String msg) {
                ToastUtil.show(msg);
                refreshRecycler.setEmptyVisible(false);
                loadingDialog.dismiss();
                refreshRecycler.stopRefreshing();
            }

            @Override
            public void onSuccess(Object obj) {
                // Only the outer type of this cast is checked at runtime. A result of another
                // class throws ClassCastException here, before any view or the dialog is touched.
                pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.License>) obj;
                refreshRecycler.setEmptyVisible(true);
                refreshRecycler.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                if (isRefresh){
                    adapter.addAll(pageData.list);
                }else {
                    adapter.setDataList(pageData.list);
                }
                // The footer state comes from comparing the row count with the server's totalSize.
                // With totalSize 25, 20 rows give status 2 and 25 rows give 3. A totalSize of 0
                // always gives 3.
                if (adapter.getItemCount()>=pageData.totalSize){
                    refreshRecycler.setFooterStatus(3);
                }else{
                    refreshRecycler.setFooterStatus(2);
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_list);
        ToastUtil.init(this);
        self = this;
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code",-1);
        loadingDialog = new TextLoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new LicenseListCloseListener(this));

        refreshRecycler = findViewById(R.id.refresh_recyclerview);
        refreshRecycler.setOnRefreshListener(new LicenseListRefreshListener(this));
        recyclerView = refreshRecycler.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(self);
        recyclerView.setAdapter(adapter);
        // The first load uses replace mode, so the adapter starts with exactly the first returned
        // page.
        loadData(false);
    }

    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.License> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_license_list;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final PageCompanyChildDetailDO.License item = dataList.get(position);
            holder.getView(R.id.ll_itemview);

            ((TextView)holder.getView(R.id.tv_issue_authority)).setText(item.issue_authority);
            ((TextView)holder.getView(R.id.tv_validity_to)).setText(item.validity_to);
            ((TextView)holder.getView(R.id.tv_validity_from)).setText(item.validity_from);
            ((TextView)holder.getView(R.id.tv_license_content)).setText(item.license_content);
            ((TextView)holder.getView(R.id.tv_license_name)).setText(item.license_name);
            ((TextView)holder.getView(R.id.tv_license_number)).setText(item.license_number);
        }
    }
}
