/*
 * Lists records of a company being entered into and removed from an irregular-operations register,
 * loaded in pages using the company name and province code from the launching intent. onCreate
 * passes this activity to listener objects for the back button and pull-to-refresh, installs a
 * ListAdapter, and fetches the first page through loadData(false). Each response replaces or
 * extends the adapter's rows, and the footer state follows from comparing the row count with the
 * server's totalSize. Every row shows six strings, the date, reason and organ for entry and for
 * removal, with no click handling.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.IllegalListCloseListener;
import app.company.detail.listener.IllegalListRefreshListener;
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

public class IllegalListActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Page index sent with each searchIllegalPayList request; it is read here but never changed.
     */
    public int pageNo = 0;

    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;

    /**
     * This activity, stored so the listener objects and adapter can be built with it.
     */
    public IllegalListActivity activity;
    /**
     * Latest page from the server; its list and totalSize are the only parts used.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal> pageData;
    public ListAdapter adapter;

    public TextLoadingDialog loadingDialog;

    public String companyName = "";
    /**
     * Left at -1 when the intent has no province code, then sent as "-1".
     */
    public int provinceCode = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_list);
        ToastUtil.setStatusBar(this);
        this.activity = this;

        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);
        loadingDialog = new TextLoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new IllegalListCloseListener(activity));

        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new IllegalListRefreshListener(activity));

        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);

        loadData(false);
    }

    /**
     * Passing true adds the page after existing rows; passing false replaces them all, which is
     * what onCreate does.
     */
    public final void loadData(boolean more) {
        TextHelper.showAndCreateApi(loadingDialog).searchIllegalPayList(companyName, String.valueOf(provinceCode), pageNo, new Api.Callback() {
            @Override
            public void onFial(int code, String msg) {
                ToastUtil.showToast(msg);
                // Failure ends both the dialog and the refresh animation so the user can pull
                // again.
                refreshRecyclerView.setEmptyVisible(false);
                loadingDialog.dismiss();
                refreshRecyclerView.stopRefreshing();
            }

            @Override
            public void onSuccess(Object data) {
                pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal>) data;
                refreshRecyclerView.setEmptyVisible(true);
                refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                if (more) {
                    adapter.addAll(pageData.list);
                } else {
                    adapter.setDataList(pageData.list);
                }
                // Example: totalSize 30 with 30 rows bound sets status 3; 18 of 30 sets status 2,
                // since 18 < 30.
                if (adapter.getItemCount() >= pageData.totalSize) {
                    // 没有数据了
                    refreshRecyclerView.setFooterStatus(3);
                } else {
                    refreshRecyclerView.setFooterStatus(2);
                }
            }
        });
    }

    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.Illegal> {

        public ListAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_illegal;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // The record supplies both an entry and a removal triple; each string is shown as
            // received.
            final PageCompanyChildDetailDO.Illegal invest = dataList.get(position);
            holder.getView(R.id.ll_itemview);

            final TextView enterDateView = (TextView) holder.getView(R.id.tv_enter_date);
            enterDateView.setText(invest.enter_date);

            TextView enterReasonView = (TextView) holder.getView(R.id.tv_enter_reason);
            enterReasonView.setText(invest.enter_reason);
            TextView enterOrgView = (TextView) holder.getView(R.id.tv_enter_org);
            enterOrgView.setText(invest.enter_org);
            // Removal fields are set even when the record has not been removed, so these views
            // show whatever the server sent for them, possibly empty.
            TextView leaveDateView = (TextView) holder.getView(R.id.tv_leave_date);
            leaveDateView.setText(invest.leave_date);
            TextView leaveReasonView = (TextView) holder.getView(R.id.tv_leave_reason);
            leaveReasonView.setText(invest.leave_reason);
            TextView leaveOrgView = (TextView) holder.getView(R.id.tv_leave_org);
            leaveOrgView.setText(invest.leave_org);

        }


    }


}
