/*
 * Lists ICP filing entries for one company, loaded in pages using the company name and province
 * code from the launching intent. onCreate passes this activity to listener objects for the back
 * button and pull-to-refresh, installs a ListAdapter, and starts with loadData(false). A
 * successful response replaces or extends the rows, and the footer state comes from comparing the
 * adapter's count with the server's totalSize. Each row binds four strings: domain, home site,
 * site name and ICP number.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.ICPListCloseClickListener;
import app.company.detail.listener.ICPListRefreshListener;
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

public class ICPListActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Page index included in each searchIcpList call; nothing in this class advances it.
     */
    public int pageNo = 0;

    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;

    /**
     * Reference to this activity used as the context and owner for the listeners and adapter.
     */
    public ICPListActivity activity;
    /**
     * Holds the latest page only; it is overwritten on every successful response.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP> pageData;
    public ListAdapter adapter;

    public TextLoadingDialog loadingDialog;

    public String companyName = "";
    /**
     * -1 is the fallback when no province code is supplied, converted to "-1" for the request.
     */
    public int provinceCode = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icp_list);
        ToastUtil.setStatusBar(this);
        this.activity = this;

        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);
        loadingDialog = new TextLoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new ICPListCloseClickListener(activity));

        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new ICPListRefreshListener(activity));

        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);

        loadData(false);
    }

    /**
     * true appends the received entries to the list already shown; false swaps in the new list, as
     * on first load.
     */
    public final void loadData(boolean more) {
        TextHelper.showAndCreateApi(loadingDialog).searchIcpList(companyName, String.valueOf(provinceCode), pageNo, new Api.Callback() {
            @Override
            public void onFial(int code, String msg) {
                ToastUtil.showToast(msg);
                // On error the loading dialog is closed and refreshing stops, leaving the current
                // rows in place.
                refreshRecyclerView.setEmptyVisible(false);
                loadingDialog.dismiss();
                refreshRecyclerView.stopRefreshing();
            }

            @Override
            public void onSuccess(Object data) {
                pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP>) data;
                refreshRecyclerView.setEmptyVisible(true);
                refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                if (more) {
                    adapter.addAll(pageData.list);
                } else {
                    adapter.setDataList(pageData.list);
                }
                // Example: a totalSize of 7 with 7 rows bound picks status 3; 5 rows of 7 picks
                // status 2.
                if (adapter.getItemCount() >= pageData.totalSize) {
                    // 没有数据了
                    refreshRecyclerView.setFooterStatus(3);
                } else {
                    refreshRecyclerView.setFooterStatus(2);
                }
            }
        });
    }

    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.ICP> {

        public ListAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_icp;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final PageCompanyChildDetailDO.ICP icp = dataList.get(position);
            holder.getView(R.id.ll_itemview);

            // Each field is set straight from the ICP record; the variable names do not match the
            // views they hold, so go by the view ids.
            final TextView domainView = (TextView) holder.getView(R.id.tv_domain);
            domainView.setText(icp.domain);

            TextView siteDomainView = (TextView) holder.getView(R.id.tv_home_site);
            siteDomainView.setText(icp.home_site);
            TextView licenceDatView = (TextView) holder.getView(R.id.tv_site_name);
            licenceDatView.setText(icp.site_name);
            TextView startDateView = (TextView) holder.getView(R.id.tv_icp_no);
            startDateView.setText(icp.icp_no);

        }


    }
}
