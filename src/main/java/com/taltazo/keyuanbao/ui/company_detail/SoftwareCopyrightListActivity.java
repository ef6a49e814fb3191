package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.SoftwareCopyrightListCloseClickListener;
import app.company.detail.listener.SoftwareCopyrightListRefreshListener;
import app.util.TextHelper;
import app.ui.widget.TextLoadingDialog;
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

public class SoftwareCopyrightListActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;
    // 控件
    public TextLoadingDialog loadingDialog;
    /**
     * Page index sent with every request, starting at 0.
     */
    public int pageNo = DEFAULT_VALUE;

    public ListAdapter adapter;
    /**
     * Latest server page; its totalSize decides whether the footer shows the end of the list.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright> pageData;

    public String companyName = "";
    /**
     * Defaults to -1 when the intent lacks the extra; it is sent to the server as text.
     */
    public int provinceCode = -1;
    public SoftwareCopyrightListActivity activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_software_list_copyright);
        ToastUtil.setupActivity(this);
        // Set before initListView, which hands it to the adapter as its context; row clicks later
        // use it to start the detail screen.
        activity = this;
        this.companyName = getIntent().getStringExtra("extra_company_name");
        this.provinceCode = getIntent().getIntExtra("extra_province_code", -1);
        // Must exist before loadData runs, because both callbacks dismiss it.
        loadingDialog = new TextLoadingDialog(this);
        initTopbar();
        initListView();
        loadData(false);
    }

    private void initTopbar() {

        findViewById(R.id.iv_back).setOnClickListener(new SoftwareCopyrightListCloseClickListener(this));
    }


    private void initListView() {
        // 下拉刷新的 相关控件
        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        // The refresh listener receives this activity; the RecyclerView itself comes from the
        // refresh widget.
        refreshRecyclerView.setOnRefreshListener(new SoftwareCopyrightListRefreshListener(this));
        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 加载数据
     */
    public final void loadData(final boolean show) {
        TextHelper.showAndCreateApi(loadingDialog).searchSoftwareList(companyName, provinceCode + "", pageNo, new Api.Callback() {
            @Override
            public void onSuccess(Object result) {
                pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright>) result;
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
                // Example: 40 rows held against a totalSize of 40 gives status 3; 20 rows against
                // 40 gives status 2.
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
                // On failure the adapter's rows are left untouched; only the toast, the empty view
                // and the spinner change.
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
     * Binds five fields of each SoftwareCopyright to a row and makes the whole row clickable.
     */
    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.SoftwareCopyright> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final PageCompanyChildDetailDO.SoftwareCopyright item = dataList.get(position);
            // 控件的自动匹配
            View item_layout = holder.getView(R.id.ll_itemview);

            TextView t = null;

            t = holder.getView(R.id.tv_software_name);
            t.setText(item.software_name);

            t = holder.getView(R.id.tv_short_name);
            t.setText(item.short_name);

            t = holder.getView(R.id.tv_batch_num);
            t.setText(item.batch_num);

            t = holder.getView(R.id.tv_software_worker);
            t.setText(item.software_worker);

            t = holder.getView(R.id.tv_reg_no);
            t.setText(item.reg_no);

            // item is final, so each row's listener captures that row's own record.
            item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The outer activity supplies the Context, since this code runs inside the
                    // adapter.
                    Context context = activity;
                    PageCompanyChildDetailDO.SoftwareCopyright copyright = item;
                    int defaultValue = SoftwareCopyrightDetailActivity.DEFAULT_VALUE;
                    Intent intent = new Intent(context, SoftwareCopyrightDetailActivity.class);
                    // This key must match the one SoftwareCopyrightDetailActivity reads. If it did
                    // not, that screen would fall back to fetching by reg number, which is not
                    // passed here.
                    intent.putExtra("extra_product_copyright", copyright);
                    context.startActivity(intent);
                }
            });

        }

        @Override
        public int getLayoutId() {
            // Row layout that must hold ll_itemview and the five text views bound above.
            return R.layout.item_software_copyright;
        }

    }
}
