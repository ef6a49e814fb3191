/*
 * Shows a paged list of court hearing notices for one company. onCreate takes the company name and
 * province code from the Intent, attaches the close and refresh listeners, and connects a
 * ListAdapter to the RecyclerView inside the RefreshRecyclerView, then starts the first load with
 * loadData(false). loadData runs the Api search with companyName, the province code as text and
 * pageNum; its success callback saves the page in pageData, gives pageData.list to the adapter and
 * sets the footer by comparing the adapter count with pageData.totalSize. ListAdapter writes
 * twelve fields of each notice into item_court_open_notice.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.CourtOpenNoticeListCloseClickListener;
import app.company.detail.listener.CourtOpenNoticeListRefreshListener;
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

public class CourtOpenNoticeListActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * This activity itself, captured so the adapter gets it as its Context.
     */
    public CourtOpenNoticeListActivity activity;
    public TextLoadingDialog loadingDialog;

    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;
    public ListAdapter adapter;

    /**
     * Page returned by the last successful search; its list feeds the adapter and its totalSize
     * the footer check.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice> pageData;
    /**
     * Page index sent with each request, starting from 0.
     */
    public int pageNum = 0;
    public String companyName = "";
    /**
     * Left at -1 when the Intent carries no province extra, which the request then receives as
     * "-1".
     */
    public int provinceCode = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_court_open_notice_list);
        ToastUtil.initStatusBar(this);

        activity = this;
        // May be null: getStringExtra returns null for an absent extra, which replaces the ""
        // default.
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);

        loadingDialog = new TextLoadingDialog(this);

        // The back button uses a close listener that receives this activity.
        findViewById(R.id.iv_back).setOnClickListener(new CourtOpenNoticeListCloseClickListener(this));
        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new CourtOpenNoticeListRefreshListener(this));

        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);

        // Called after the view and adapter setup above, because the callback writes to
        // refreshRecyclerView and adapter.
        loadData(false);
    }

    /**
     * isInit true adds the new page through addAll; false hands it to setDataList, which is the
     * path onCreate takes.
     */
    public final void loadData(final boolean isInit) {

        final TextLoadingDialog loading = loadingDialog;
        // showAndCreateApi is given the loading dialog and returns the Api that performs the
        // search; the dialog is dismissed in both callbacks.
        TextHelper.showAndCreateApi(loading)
                .searchCourtOpenNoticeList(companyName, String.valueOf(provinceCode), pageNum, new Api.Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Unchecked cast of the callback data; any other type fails with
                        // ClassCastException before the views change.
                        pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice>) data;
                        // Success turns the empty view on and stops refreshing before the adapter
                        // is updated.
                        refreshRecyclerView.setEmptyVisible(true);
                        refreshRecyclerView.stopRefreshing();

                        loading.dismiss();

                        if (isInit) {
                            adapter.addAll(pageData.list);
                        } else {
                            adapter.setDataList(pageData.list);
                        }

                        // Example: totalSize 30 and 12 adapter items give footer status 2; 30 or
                        // more items give status 3, as does a totalSize of 0 or less.
                        int currSize = adapter.getItemCount();
                        if (currSize >= pageData.totalSize) {
                            refreshRecyclerView.setFooterStatus(3);
                        } else {
                            refreshRecyclerView.setFooterStatus(2);
                        }
                    }

                    @Override
                    public void onFial(int code, String msg) {
                        // On failure the message is shown, the empty view is switched off, and
                        // pageData and the adapter stay unchanged.
                        ToastUtil.showToast(msg);
                        refreshRecyclerView.setEmptyVisible(false);
                        loading.dismiss();
                        refreshRecyclerView.stopRefreshing();
                    }
                });
    }

    /**
     * Inner class of the activity; each row takes one CourtOpenNotice from the inherited dataList.
     */
    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.CourtOpenNotice> {

        @Override
        public int getLayoutId() {
            return R.layout.item_court_open_notice;
        }

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // position must lie within dataList, which loadData keeps in step with the adapter
            // count.
            final PageCompanyChildDetailDO.CourtOpenNotice court_open_notice = dataList.get(position);

            holder.getView(R.id.ll_itemview);
            TextView tv_open_date = (TextView) holder.getView(R.id.tv_open_date);
            // Fields are copied without formatting; TextView.setText shows null as empty text.
            tv_open_date.setText(court_open_notice.open_date);

            TextView tv_case_no = (TextView) holder.getView(R.id.tv_case_no);
            tv_case_no.setText(court_open_notice.case_no);

            TextView tv_case_reason = (TextView) holder.getView(R.id.tv_case_reason);
            tv_case_reason.setText(court_open_notice.case_reason);

            TextView tv_plaintifflist = (TextView) holder.getView(R.id.tv_plaintifflist);
            tv_plaintifflist.setText(court_open_notice.plaintifflist);

            TextView tv_defendantlist = (TextView) holder.getView(R.id.tv_defendantlist);
            tv_defendantlist.setText(court_open_notice.defendantlist);

            TextView tv_content = (TextView) holder.getView(R.id.tv_content);
            tv_content.setText(court_open_notice.content);

            TextView tv_region = (TextView) holder.getView(R.id.tv_region);
            tv_region.setText(court_open_notice.region);

            TextView tv_department = (TextView) holder.getView(R.id.tv_department);
            tv_department.setText(court_open_notice.department);

            TextView tv_judge = (TextView) holder.getView(R.id.tv_judge);
            tv_judge.setText(court_open_notice.judge);

            TextView tv_judge_type = (TextView) holder.getView(R.id.tv_judge_type);
            tv_judge_type.setText(court_open_notice.judge_type);

            TextView tv_court = (TextView) holder.getView(R.id.tv_court);
            tv_court.setText(court_open_notice.court);

            TextView tv_tribunal = (TextView) holder.getView(R.id.tv_tribunal);
            tv_tribunal.setText(court_open_notice.tribunal);
        }
    }
}
