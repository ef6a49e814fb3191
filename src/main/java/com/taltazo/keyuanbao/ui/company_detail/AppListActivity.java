/*
 * Shows a company's apps as a paged, pull-to-refresh list. onCreate reads the company name and
 * province code from the launching Intent, wires the back and refresh listeners, creates the
 * adapter and makes the first request. loadList sends those two values and the current page to
 * searchAppList. Its callback fills ListAdapter and sets the footer state by comparing the rows
 * held against the server's totalSize. The close and refresh listeners each receive this activity.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.AppListCloseListener;
import app.company.detail.listener.AppListRefreshListener;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;

import app.common.base.util.ToastUtil;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.PageCompanyChildDetailDO;
import com.taltazo.keyuanbao.ui.PhotoBigShowActivity;
import com.privevia.assemble.image.ImageUtil;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class AppListActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate; the adapter uses it as the Context for loading logos and opening
     * the photo viewer.
     */
    public AppListActivity activity;

    /**
     * Both filters are overwritten in onCreate; getStringExtra gives null when the extra is
     * absent, so companyName can end up null.
     */
    public String companyName = "";
    public int provinceCode = -1;

    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP> detail;
    /**
     * Sent unchanged with every request; this class itself never moves it off 0.
     */
    public int page = 0;
    public static final int DEFAULT_CODE = 0;
    public TextLoadingDialog loadingDialog;

    /**
     * With isReset true the returned page is appended to the rows already shown; with false it
     * replaces them, which is what the first load from onCreate uses.
     */
    public final void loadList(boolean isReset) {
        // The same dialog is handed to showAndCreateApi and dismissed in both callbacks, so it
        // does not outlive the request.
        TextHelper.showAndCreateApi(loadingDialog).searchAppList(companyName, String.valueOf(provinceCode),  page, new Api.Callback() {
                @Override
                public void onSuccess(Object data) {
                    // Unchecked cast: the Api must deliver a page of APP items here, or the loop
                    // fails with ClassCastException.
                    detail = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP>) data;

                    // Success turns the empty view on and failure turns it off, and both stop the
                    // refresh spinner.
                    refreshRecyclerView.setEmptyVisible(true);
                    refreshRecyclerView.stopRefreshing();
                    loadingDialog.dismiss();

                    loadingDialog.dismiss();

                    if (isReset) {
                        adapter.addAll(detail.list);
                    } else {
                        adapter.setDataList(detail.list);
                    }

                    // Footer state 2 while fewer rows are held than totalSize, else 3; e.g. 20
                    // rows against a total of 45 gives 2, and 45 rows give 3.
                    if (adapter.getItemCount() < detail.totalSize) {
                        refreshRecyclerView.setFooterStatus(2);
                    }
                    else {
                        refreshRecyclerView.setFooterStatus(3);
                    }
                }

                @Override
                public void onFial(int code, String desc) {
                    // A failed request leaves the current rows untouched and only shows the
                    // server's description as a toast.
                    ToastUtil.show(desc);

                    refreshRecyclerView.setEmptyVisible(false);
                    loadingDialog.dismiss();
                    refreshRecyclerView.stopRefreshing();
                }

            });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_app_list);

        // Initialised before the first request, because the failure callback shows a toast.
        ToastUtil.init(this);

        activity = this;
        companyName = getIntent().getStringExtra("extra_company_name");
        // Falls back to -1 when the extra is missing, and that is then sent as the string "-1".
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);

        loadingDialog = new TextLoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new AppListCloseListener(this));
        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new AppListRefreshListener(this));
        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before loadList runs, since the success callback writes straight
        // into it.
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);

        loadList(false);
    }

    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.APP> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_app;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // dataList is the adapter's backing list, filled by addAll or setDataList in loadList.
            final PageCompanyChildDetailDO.APP item = dataList.get(position);

            holder.getView(R.id.ll_itemview);
            ((TextView) holder.getView(R.id.tv_app_name)).setText(item.app_name);
            ((TextView) holder.getView(R.id.tv_app_type)).setText(item.app_type);
            ((TextView) holder.getView(R.id.tv_logo_brief)).setText(item.logo_brief);
            final ImageView imageView = (ImageView) holder.getView(R.id.iv_logo);
            // The logo is loaded with the activity as context, and the same URL is what a tap
            // passes to the full-size viewer.
            ImageUtil.getInstance().loadImage(activity, item.logo, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoBigShowActivity.launch(activity, item.logo);
                }
            });


        }

    }




}
