/*
 * Shows a paged list of set-case records for one company and province, fetched from the server
 * through Api.searchSetCaseInfoList. onCreate reads the company name and province code from the
 * launching intent, wires the back button and pull-to-refresh listeners, builds the list, then
 * calls loadData(false) for the first page. loadData's callback either replaces or appends the
 * adapter's rows, then sets the footer state by comparing the rows held with the server's total.
 * ListAdapter binds each record's text fields to one row.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.SetCaseInfoListCloseClickListener;
import app.company.detail.listener.SetCaseInfoListRefreshListener;
import app.util.TextHelper;
import app.ui.widget.TextLoadingDialog;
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

public class SetCaseInfoListActivity extends AppCompatActivity {
    /**
     * Starting page index; pageNo is initialised from it.
     */
    public static final int DEFAULT_VALUE = 0;
    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;
    // 控件
    public TextLoadingDialog loadingDialog;
    /**
     * Page index sent with every request from loadData; it starts at 0.
     */
    public int pageNo = DEFAULT_VALUE;

    public ListAdapter adapter;
    /**
     * Latest page returned by the server: its list feeds the adapter and its totalSize decides the
     * footer state.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo> pageData;
    public String companyName = "";
    /**
     * Stays -1 when the intent lacks the extra; it is sent to the server as text, so -1 becomes
     * "-1".
     */
    public int provinceCode = -1;
    public SetCaseInfoListActivity activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_case_info_list);
        ToastUtil.setupActivity(this);
        // Must be set before initListView, which passes it to the adapter's constructor as its
        // context.
        activity = this;
        // getStringExtra returns null when the extra is missing, which replaces the empty default.
        this.companyName = getIntent().getStringExtra("extra_company_name");
        this.provinceCode = getIntent().getIntExtra("extra_province_code", -1);
        // Created before loadData runs, because both callbacks dismiss this dialog.
        loadingDialog = new TextLoadingDialog(this);
        initTopbar();
        initListView();
        // false makes the first result replace the adapter's rows rather than append to them.
        loadData(false);
    }


    private void initTopbar() {

        // Back-icon handling lives in the listener, which receives this activity.
        findViewById(R.id.iv_back).setOnClickListener(new SetCaseInfoListCloseClickListener(this));
    }


    private void initListView() {
        // 下拉刷新的 相关控件
        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        // Pull-to-refresh events go to a listener that holds this activity; the RecyclerView below
        // is taken from the refresh widget, not from the layout.
        refreshRecyclerView.setOnRefreshListener(new SetCaseInfoListRefreshListener(this));
        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 加载数据
     */
    public final void loadData(final boolean show) {
        TextHelper.showAndCreateApi(loadingDialog).searchSetCaseInfoList(companyName, provinceCode + "", pageNo, new Api.Callback() {
            @Override
            public void onSuccess(Object result) {
                pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo>) result;
                refreshRecyclerView.setEmptyVisible(true);
                // 停止刷新
                refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                if (show) {
                    adapter.addAll(pageData.list);
                } else {
                    adapter.setDataList(pageData.list);
                }
                // Example: with 20 rows held and a totalSize of 45 the footer gets status 2; once
                // the rows reach 45 or more it gets status 3.
                if (adapter.getItemCount() >= pageData.totalSize) {
                    /*显示footer的 已经到底的view*/
                    refreshRecyclerView.setFooterStatus(3);
                } else {
                    /*显示footer的 正在加载的view*/
                    refreshRecyclerView.setFooterStatus(2);
                }
            }

            @Override
            public void onFial(int code, String message) {
                // The server's message is shown as a toast and the empty view is hidden, while the
                // rows already in the adapter stay as they were.
                ToastUtil.show(message);
                refreshRecyclerView.setEmptyVisible(false);
                // 加载失败
                loadingDialog.dismiss();
                // 停止刷新
                refreshRecyclerView.stopRefreshing();
            }
        });

    }

    /**
     * Binds one SetCaseInfo per row, reading from the base class's dataList, which addAll and
     * setDataList fill.
     */
    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.SetCaseInfo> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final PageCompanyChildDetailDO.SetCaseInfo item = dataList.get(position);
            // 控件的自动匹配
            holder.getView(R.id.ll_itemview);

            // Each field is copied as-is into its TextView; a null field shows as empty text.
            TextView tvCaseNo = holder.getView(R.id.tv_case_no);
            tvCaseNo.setText(item.case_no);

            TextView tvParty = holder.getView(R.id.tv_party);
            tvParty.setText(item.party);

            TextView tvDefendant = holder.getView(R.id.tv_defendant);
            tvDefendant.setText(item.defendant);

            TextView tvFirstTrial = holder.getView(R.id.tv_first_trial);
            tvFirstTrial.setText(item.first_trial);

            TextView tvPlaintiff = holder.getView(R.id.tv_plaintiff);
            tvPlaintiff.setText(item.plaintiff);

            TextView tvAppellee = holder.getView(R.id.tv_appellee);
            tvAppellee.setText(item.appellee);

            TextView tvSetDate = holder.getView(R.id.tv_set_date);
            tvSetDate.setText(item.set_date);

            TextView tvOpenCourtDate = holder.getView(R.id.tv_open_court_date);
            tvOpenCourtDate.setText(item.open_court_date);

            TextView tvEndDate = holder.getView(R.id.tv_end_date);
            tvEndDate.setText(item.end_date);

            TextView tvCourtName = holder.getView(R.id.tv_court_name);
            tvCourtName.setText(item.court_name);

            TextView tvJudge = holder.getView(R.id.tv_judge);
            tvJudge.setText(item.judge);

            TextView tvHelpJudge = holder.getView(R.id.tv_help_judge);
            tvHelpJudge.setText(item.help_judge);

            TextView tvCaseStatus = holder.getView(R.id.tv_case_status);
            tvCaseStatus.setText(item.case_status);


        }

        @Override
        public int getLayoutId() {
            // Row layout that must contain every view id looked up in onBindItemHolder.
            return R.layout.item_set_case_info;
        }

    }
}
