/*
 * Shows a paged list of limit-high-pay records for one company and opens a detail screen for a
 * tapped row. onCreate takes the company name and province code from the intent, wires the back
 * and refresh listeners, attaches ListAdapter and then requests the first page. loadData passes
 * those values with pageNum to searchLimitHighPayList. On success it fills or extends the adapter
 * and sets the footer from the server's total; on failure it shows the message. Each row's click
 * passes its whole record to LimitHighPayDetailActivity, so that screen does not fetch it again.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.LimitHighPayListCloseListener;
import app.company.detail.listener.LimitHighPayListRefreshListener;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;
import app.common.base.util.ToastUtil;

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

public class LimitHighPayListActivity extends AppCompatActivity {
    /**
     * Replaced in onCreate by the intent extra, which is null rather than this empty string when
     * the extra is missing.
     */
    public String companyName = "";
    /**
     * Falls back to -1 when the intent has no province code and is sent as text, for example "-1".
     */
    public int provinceCode = -1;

    public static final int defaultCode = 0;


    public RefreshRecyclerView refreshRecycler;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay> pageData;
    public TextLoadingDialog loadingDialog;

    /**
     * Lets the adapter and its click listeners use this activity as their Context.
     */
    public LimitHighPayListActivity self;
    /**
     * Sent unchanged with each request. This class sets it only to 0, so a request asks for the
     * page it holds at that moment.
     */
    public int pageNum = 0;

    /**
     * isRefresh true appends the new page to the current rows; false discards them and shows only
     * the new page. Both callbacks stop the refresh animation and dismiss the loading dialog.
     */
    public final void loadData(boolean isRefresh){
        TextHelper.showAndCreateApi(loadingDialog).searchLimitHighPayList(companyName, String.valueOf(provinceCode), pageNum, new Api.Callback() {
            @Override
            public void onFial(int code, String msg) {
                ToastUtil.show(msg);
                refreshRecycler.setEmptyVisible(false);
                loadingDialog.dismiss();
                refreshRecycler.stopRefreshing();
            }

            @Override
            public void onSuccess(Object obj) {
                // Unchecked generic cast. A result of another class fails here with
                // ClassCastException, so no view state changes.
                pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay>) obj;
                refreshRecycler.setEmptyVisible(true);
                refreshRecycler.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                if (isRefresh){
                    adapter.addAll(pageData.list);
                }else {
                    adapter.setDataList(pageData.list);
                }
                // Status 3 is set once the adapter holds at least totalSize rows, otherwise 2. For
                // example, 10 of 30 rows gives 2, and 30 of 30 gives 3.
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
        setContentView(R.layout.activity_limit_high_pay_list);
        ToastUtil.init(this);
        self = this;
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code",-1);
        loadingDialog = new TextLoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new LimitHighPayListCloseListener(this));

        refreshRecycler = findViewById(R.id.refresh_recyclerview);
        refreshRecycler.setOnRefreshListener(new LimitHighPayListRefreshListener(this));
        recyclerView = refreshRecycler.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(self);
        recyclerView.setAdapter(adapter);
        // Called last, after the adapter is attached, so the first result has a list to land in.
        loadData(false);
    }

    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.LimitHighPay> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_limit_high_pay;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final PageCompanyChildDetailDO.LimitHighPay item = dataList.get(position);
            // Kept as a local so the click listener below can be attached to the row's root view.
            View itemLayout = holder.getView(R.id.ll_itemview);

            ((TextView)holder.getView(R.id.tv_limit_name)).setText(item.limit_name);
            ((TextView)holder.getView(R.id.tv_apply_exe)).setText(item.apply_exe);
            ((TextView)holder.getView(R.id.tv_set_date)).setText(item.set_date);
            ((TextView)holder.getView(R.id.tv_about_company)).setText(item.about_company);
            ((TextView)holder.getView(R.id.tv_case_no)).setText(item.case_no);

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = self;
                    PageCompanyChildDetailDO.LimitHighPay payDetail = item;
                    Intent intent = new Intent(context, LimitHighPayDetailActivity.class);
                    // The key must match the one LimitHighPayDetailActivity reads. Because the
                    // full record travels in the extra, the detail screen binds it directly and
                    // makes no request.
                    intent.putExtra("extra_limit_high_pay", payDetail);
                    context.startActivity(intent);
                }
            });
        }
    }
}
