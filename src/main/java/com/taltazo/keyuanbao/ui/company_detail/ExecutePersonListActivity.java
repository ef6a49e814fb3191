/*
 * Lists execution records for one company, fetched page by page with the company name and province
 * code from the launching intent, and opens a detail screen when a row is tapped. onCreate hands
 * this activity to listener objects for the back button and pull-to-refresh, attaches a
 * ListAdapter, then calls loadData(false) for the first page. loadData replaces or appends the
 * adapter's rows and sets the footer state by comparing the row count with the server's total.
 * Each row passes its record to ExecutePersonDetailActivity, so the detail screen can show it
 * without a second lookup.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.ExecutePersonListCloseClickListener;
import app.company.detail.listener.ExecutePersonListRefreshListener;
import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;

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

public class ExecutePersonListActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Page index sent with every list request; it starts at 0 and loadData reads it without
     * changing it.
     */
    public int pageNo = 0;

    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;

    /**
     * Holds this instance so the listeners, the adapter and the row click handlers can all reach
     * the activity.
     */
    public ExecutePersonListActivity activity;
    /**
     * Last page received; only its list and totalSize are read, and each successful load
     * overwrites it.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson> pageData;
    public ListAdapter adapter;

    public TextLoadingDialog loadingDialog;

    public String companyName = "";
    /**
     * Falls back to -1 when the intent carries no province code, and is then sent to the server as
     * the string "-1".
     */
    public int provinceCode = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_execute_person_list);
        ToastUtil.setStatusBar(this);
        activity = this;

        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);
        loadingDialog = new TextLoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new ExecutePersonListCloseClickListener(activity));

        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new ExecutePersonListRefreshListener(activity));

        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);

        loadData(false);
    }

    /**
     * With more true the returned list is appended after the rows already shown; with false it
     * replaces them, as on the first load from onCreate.
     */
    public final void loadData(boolean more) {
        TextHelper.showAndCreateApi(loadingDialog).searchExecutePersonList(companyName, String.valueOf(provinceCode), pageNo, new Api.Callback() {
            @Override
            public void onFial(int code, String msg) {
                ToastUtil.showToast(msg);
                // The failure path stops both the dialog and the refresh spinner so the screen is
                // not left in a loading state.
                refreshRecyclerView.setEmptyVisible(false);
                loadingDialog.dismiss();
                refreshRecyclerView.stopRefreshing();
            }

            @Override
            public void onSuccess(Object data) {
                pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson>) data;
                refreshRecyclerView.setEmptyVisible(true);
                refreshRecyclerView.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                if (more) {
                    adapter.addAll(pageData.list);
                } else {
                    adapter.setDataList(pageData.list);
                }
                // Example: with totalSize 25 and 20 rows shown, appending 5 gives 25, so status 3
                // is set; if the adapter held only 10, 10 < 25 would keep status 2.
                if (adapter.getItemCount() >= pageData.totalSize) {
                    // 没有数据了
                    refreshRecyclerView.setFooterStatus(3);
                } else {
                    refreshRecyclerView.setFooterStatus(2);
                }
            }
        });
    }

    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.ExecutePerson> {

        public ListAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_execute_person;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Declared final so the click listener below captures the record bound at this
            // position, not one from a later rebind.
            final PageCompanyChildDetailDO.ExecutePerson executePerson = dataList.get(position);
            View itemView = holder.getView(R.id.ll_itemview);

            final TextView codeView = (TextView) holder.getView(R.id.tv_execute_name);
            codeView.setText(executePerson.exed_name);

            TextView nameView = (TextView) holder.getView(R.id.tv_case_no);
            nameView.setText(executePerson.case_no);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ExecutePersonDetailActivity.class);
                    // The record travels as a Serializable extra under the same key the detail
                    // screen reads, which makes that screen skip its own lookup.
                    intent.putExtra("extra_executeperson", executePerson);
                    activity.startActivity(intent);
                }
            });

        }


    }

}
