/*
 * Shows a paged list of court notices for one company. onCreate reads the company name and
 * province code from the Intent, hooks up the back and refresh listeners, and attaches a
 * ListAdapter to the RefreshRecyclerView's inner RecyclerView before the first loadData(false).
 * loadData queries the Api with those values and pageNum; on success it keeps the page in
 * pageData, passes pageData.list to the adapter, and picks the footer state from the adapter count
 * against pageData.totalSize. On failure it shows the message and turns the empty view off.
 * ListAdapter fills the item_court_notice layout from each notice.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.CourtNoticeBackListener;
import app.company.detail.listener.CourtNoticeListRefreshListener;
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

public class CourtNoticeListActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Refers to this activity; passed as the Context when the adapter is created.
     */
    public CourtNoticeListActivity activity;
    public TextLoadingDialog loadingDialog;

    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;
    public ListAdapter adapter;

    /**
     * Most recent page from the search, overwritten on each success and read for totalSize right
     * after.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice> pageData;
    /**
     * Zero-based page index passed to every search call.
     */
    public int pageNum = 0;
    public String companyName = "";
    /**
     * Default -1 is used when the province extra is missing; it is sent as the text "-1".
     */
    public int provinceCode = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_court_notice_list);
        ToastUtil.initStatusBar(this);

        activity = this;
        // Null when the Intent has no company name extra, since getStringExtra returns null for a
        // missing key.
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);

        loadingDialog = new TextLoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new CourtNoticeBackListener(this));
        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        // The refresh listener is given this activity, so it can reach the public fields and
        // loadData.
        refreshRecyclerView.setOnRefreshListener(new CourtNoticeListRefreshListener(this));

        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);

        // Placed last because the callback touches refreshRecyclerView and adapter, which are only
        // assigned above.
        loadData(false);
    }

    /**
     * The same dialog is shown through showAndCreateApi and dismissed in both callbacks; true
     * appends through addAll, false goes through setDataList.
     */
    public final void loadData(final boolean isInit) {

        final TextLoadingDialog loading = loadingDialog;
        TextHelper.showAndCreateApi(loading)
                .searchCourtNoticeList(companyName, String.valueOf(provinceCode), pageNum, new Api.Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Casts the untyped result; a different runtime type throws
                        // ClassCastException here.
                        pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice>) data;
                        refreshRecyclerView.setEmptyVisible(true);
                        refreshRecyclerView.stopRefreshing();

                        loading.dismiss();
                        loadingDialog.dismiss();

                        if (isInit) {
                            adapter.addAll(pageData.list);
                        } else {
                            adapter.setDataList(pageData.list);
                        }

                        // Uses the adapter count after the update, so with totalSize 40 and 20
                        // items the footer gets status 2, and at 40 items it gets 3.
                        int currSize = adapter.getItemCount();
                        if (currSize >= pageData.totalSize) {
                            refreshRecyclerView.setFooterStatus(3);
                        } else {
                            refreshRecyclerView.setFooterStatus(2);
                        }
                    }

                    @Override
                    public void onFial(int code, String msg) {
                        // The empty view is turned off on failure, the opposite of the success
                        // path, and the adapter keeps its previous rows.
                        ToastUtil.showToast(msg);
                        refreshRecyclerView.setEmptyVisible(false);
                        loading.dismiss();
                        refreshRecyclerView.stopRefreshing();
                    }
                });
    }

    /**
     * Inner class bound to this activity; each row maps one CourtNotice onto item_court_notice.
     */
    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.CourtNotice> {

        @Override
        public int getLayoutId() {
            return R.layout.item_court_notice;
        }

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Reads from dataList, which is replaced or extended by loadData.
            final PageCompanyChildDetailDO.CourtNotice court_notice = dataList.get(position);

            holder.getView(R.id.ll_itemview);
            TextView tv_date = (TextView) holder.getView(R.id.tv_date);
            // Each field is set as-is; a null field shows as empty text in the TextView.
            tv_date.setText(court_notice.date);

            TextView tv_type = (TextView) holder.getView(R.id.tv_type);
            tv_type.setText(court_notice.type);

            TextView tv_cause = (TextView) holder.getView(R.id.tv_cause);
            tv_cause.setText(court_notice.cause);

            TextView tv_people = (TextView) holder.getView(R.id.tv_people);
            tv_people.setText(court_notice.people);

            TextView tv_court = (TextView) holder.getView(R.id.tv_court);
            tv_court.setText(court_notice.court);

            TextView tv_content = (TextView) holder.getView(R.id.tv_content);
            tv_content.setText(court_notice.content);
        }
    }
}
