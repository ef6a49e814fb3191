/*
 * Shows a paged list of dishonest-debtor entries for one company and opens the detail screen for a
 * tapped entry. onCreate reads the company name and province code from the Intent, sets the close
 * and refresh listeners, and connects a ListAdapter to the RefreshRecyclerView's inner
 * RecyclerView, then calls loadData(false). loadData searches through the Api with those values
 * and pageNum; on success it saves pageData, gives its list to the adapter and sets the footer by
 * comparing counts with pageData.totalSize. Each row shows the company name and case number, and a
 * tap passes the whole record to DistrustPersonDetailActivity.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.DistrustPersonListCloseClickListener;
import app.company.detail.listener.DistrustPersonListRefreshListener;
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

public class DistrustPersonListActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * This activity, used as the adapter's Context and as the Context that starts the detail
     * screen.
     */
    public DistrustPersonListActivity activity;
    public TextLoadingDialog loadingDialog;

    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;
    public ListAdapter adapter;

    /**
     * Latest page from the search; replaced on each success and read for totalSize.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson> pageData;
    /**
     * Page index sent with every search call, beginning at 0.
     */
    public int pageNum = 0;
    public String companyName = "";
    /**
     * Remains -1 without a province extra and is then sent as "-1".
     */
    public int provinceCode = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distrust_person_list);
        ToastUtil.initStatusBar(this);

        activity = this;
        // getStringExtra returns null for a missing extra, so this can overwrite the "" default
        // with null.
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);

        loadingDialog = new TextLoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new DistrustPersonListCloseClickListener(this));
        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new DistrustPersonListRefreshListener(this));

        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);

        // Comes after the adapter and refresh view are assigned, because the callback uses both.
        loadData(false);
    }

    /**
     * true routes the page through addAll and false through setDataList; all field and view
     * changes happen in the callbacks.
     */
    public final void loadData(final boolean isInit) {

        final TextLoadingDialog loading = loadingDialog;
        TextHelper.showAndCreateApi(loading)
                .searchDistrustPersonList(companyName, String.valueOf(provinceCode), pageNum, new Api.Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Unchecked cast; a result of another type throws ClassCastException here.
                        pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson>) data;
                        refreshRecyclerView.setEmptyVisible(true);
                        refreshRecyclerView.stopRefreshing();

                        loading.dismiss();
                        loadingDialog.dismiss();

                        if (isInit) {
                            adapter.addAll(pageData.list);
                        } else {
                            adapter.setDataList(pageData.list);
                        }

                        // For example, totalSize 15 and 15 adapter items give footer status 3,
                        // while 5 items give status 2.
                        int currSize = adapter.getItemCount();
                        if (currSize >= pageData.totalSize) {
                            refreshRecyclerView.setFooterStatus(3);
                        } else {
                            refreshRecyclerView.setFooterStatus(2);
                        }
                    }

                    @Override
                    public void onFial(int code, String msg) {
                        // Failure shows the message, hides the empty view and keeps the earlier
                        // rows and pageData.
                        ToastUtil.showToast(msg);
                        refreshRecyclerView.setEmptyVisible(false);
                        loading.dismiss();
                        refreshRecyclerView.stopRefreshing();
                    }
                });
    }

    /**
     * Inner class, so the click handler can use the enclosing activity as its Context.
     */
    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.DistrustPerson> {

        @Override
        public int getLayoutId() {
            return R.layout.item_distrust_person;
        }

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Declared final so the click listener below captures this row's record.
            final PageCompanyChildDetailDO.DistrustPerson distrustPerson = dataList.get(position);

            TextView tv_distrust_name = (TextView) holder.getView(R.id.tv_distrust_name);
            tv_distrust_name.setText(distrustPerson.company_name);

            TextView tv_case_no = (TextView) holder.getView(R.id.tv_case_no);
            tv_case_no.setText(distrustPerson.verdict_case_number);

            View view = holder.getView(R.id.ll_itemview);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = activity;
                    Intent intent = new Intent(context, DistrustPersonDetailActivity.class);
                    // The key matches the one DistrustPersonDetailActivity reads first, so the
                    // detail screen shows this record without calling the Api.
                    intent.putExtra("extra_distrustperson", distrustPerson);
                    context.startActivity(intent);
                }
            });

        }
    }

}
