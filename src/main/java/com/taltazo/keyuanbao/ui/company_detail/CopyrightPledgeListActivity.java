package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.CopyrightPledgeBackListener;
import app.company.detail.listener.CopyrightPledgeRefreshListener;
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

public class CopyrightPledgeListActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Set to this in onCreate so the inner adapter can be built with the activity as its Context.
     */
    public CopyrightPledgeListActivity activity;
    public TextLoadingDialog loadingDialog;

    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;
    public ListAdapter adapter;

    /**
     * Holds the last page returned by the search; each successful load replaces it, and its
     * totalSize decides the footer state.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge> pageData;
    /**
     * Page index sent with every search request; starts at 0.
     */
    public int pageNum = 0;
    public String companyName = "";
    /**
     * Stays -1 when the Intent has no province extra, and is then sent to the search as the string
     * "-1".
     */
    public int provinceCode = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copyright_pledge_list);
        ToastUtil.initStatusBar(this);

        activity = this;
        // getStringExtra returns null when the extra is absent, so companyName can end up null
        // despite its "" initializer.
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);

        loadingDialog = new TextLoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new CopyrightPledgeBackListener(this));
        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new CopyrightPledgeRefreshListener(this));

        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);

        // Must run after every assignment above, because the callback reads refreshRecyclerView,
        // adapter, companyName and provinceCode; false sends the first page through setDataList.
        loadData(false);
    }

    /**
     * isInit chooses how a page reaches the adapter: true goes through addAll, false through
     * setDataList. Fields change only inside the callbacks.
     */
    public final void loadData(final boolean isInit) {

        final TextLoadingDialog loading = loadingDialog;
        // showAndCreateApi receives the dialog and returns the Api that runs the request; both
        // callbacks dismiss that same dialog.
        TextHelper.showAndCreateApi(loading)
                .searchCopyrightPledgeList(companyName, String.valueOf(provinceCode), pageNum, new Api.Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Unchecked cast: if the Api delivers another type, this throws
                        // ClassCastException before any view is touched.
                        pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge>) data;
                        refreshRecyclerView.setEmptyVisible(true);
                        refreshRecyclerView.stopRefreshing();

                        loading.dismiss();
                        loadingDialog.dismiss();

                        if (isInit) {
                            adapter.addAll(pageData.list);
                        } else {
                            adapter.setDataList(pageData.list);
                        }

                        // Worked example: totalSize 25 with 10 items in the adapter gives footer
                        // status 2; once the count reaches 25 or more it gives 3. A totalSize of 0
                        // always gives 3.
                        int currSize = adapter.getItemCount();
                        if (currSize >= pageData.totalSize) {
                            refreshRecyclerView.setFooterStatus(3);
                        } else {
                            refreshRecyclerView.setFooterStatus(2);
                        }
                    }

                    @Override
                    public void onFial(int code, String msg) {
                        // Failure shows the message and leaves pageData and the adapter's rows as
                        // they were, with the empty view turned off.
                        ToastUtil.showToast(msg);
                        refreshRecyclerView.setEmptyVisible(false);
                        loading.dismiss();
                        refreshRecyclerView.stopRefreshing();
                    }
                });
    }

    /**
     * Non-static inner class, so it can reach the enclosing activity; rows come from the dataList
     * inherited from ListBaseAdapter.
     */
    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.CopyrightPledge> {

        @Override
        public int getLayoutId() {
            return R.layout.item_copyright_pledge;
        }

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // position indexes dataList, so the list must match what getItemCount reports.
            final PageCompanyChildDetailDO.CopyrightPledge copyrightPledge = dataList.get(position);

            holder.getView(R.id.ll_itemview);
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            // TextView.setText shows a null field as empty text, so missing values leave the row
            // blank rather than failing.
            tv_name.setText(copyrightPledge.name);

            TextView tv_type = (TextView) holder.getView(R.id.tv_type);
            tv_type.setText(copyrightPledge.type);

            TextView tv_license_no = (TextView) holder.getView(R.id.tv_license_no);
            tv_license_no.setText(copyrightPledge.license_no);

            TextView tv_pledger = (TextView) holder.getView(R.id.tv_pledger);
            tv_pledger.setText(copyrightPledge.pledger);

            TextView tv_pawnee = (TextView) holder.getView(R.id.tv_pawnee);
            tv_pawnee.setText(copyrightPledge.pawnee);

            TextView tv_status = (TextView) holder.getView(R.id.tv_status);
            tv_status.setText(copyrightPledge.status);

            TextView tv_publish_date = (TextView) holder.getView(R.id.tv_publish_date);
            tv_publish_date.setText(copyrightPledge.publish_date);

            TextView tv_time_limit = (TextView) holder.getView(R.id.tv_time_limit);
            tv_time_limit.setText(copyrightPledge.time_limit);
        }
    }
}
