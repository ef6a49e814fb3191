/*
 * Shows a company's brands as a paged, pull-to-refresh list. onCreate reads the company name and
 * province code from the launching Intent, wires the back and refresh listeners, creates the
 * adapter and calls loadList once. loadList sends the two values and page to searchBrandList. Its
 * callback stores the response in detail, fills the adapter and sets the footer from rows held
 * versus totalSize. Each row shows the logo and main fields. A tap hands the row's Brand to
 * BrandDetailActivity, which then skips its own fetch.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.BrandListCloseListener;
import app.company.detail.listener.BrandListRefreshListener;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;

import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;

import android.content.Context;
import android.content.Intent;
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
import com.privevia.assemble.image.ImageUtil;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class BrandListActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate; the adapter uses it for image loading and as the Context that
     * starts the detail screen.
     */
    public BrandListActivity activity;

    /**
     * Overwritten from the Intent in onCreate; the defaults only apply until then.
     */
    public String companyName = "";
    public int provinceCode = -1;

    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand> detail;
    /**
     * Passed as-is to every request; this class never changes it from 0.
     */
    public int page = 0;
    public static final int DEFAULT_CODE = 0;
    public TextLoadingDialog loadingDialog;

    /**
     * isReset true adds the returned page after the current rows; false swaps the list for it,
     * which is the mode onCreate uses.
     */
    public final void loadList(boolean isReset) {
        TextHelper.showAndCreateApi(loadingDialog).searchBrandList(companyName, String.valueOf(provinceCode),  page, new Api.Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Unchecked cast: the response must be a page of Brand items, or a
                        // ClassCastException is thrown.
                        PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand> resp = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand>) data;
                        // Kept in a field so the totalSize check below, and any other holder of
                        // the activity, can read the last response.
                        detail = resp;

                        // Success enables the empty view and failure disables it; both stop the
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

                        // Footer state 2 while rows held are fewer than totalSize, else 3; e.g. 30
                        // rows against a total of 31 gives 2.
                        if (adapter.getItemCount() < detail.totalSize) {
                            refreshRecyclerView.setFooterStatus(2);
                        }
                        else {
                            refreshRecyclerView.setFooterStatus(3);
                        }
                    }

                    @Override
                    public void onFial(int code, String desc) {
                        // A failure leaves the list as it was and shows the server's description
                        // as a toast.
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
        this.setContentView(R.layout.activity_brand_list);

        // Called first, because both toast calls in the failure callback depend on it.
        ToastUtil.init(this);

        activity = this;
        companyName = getIntent().getStringExtra("extra_company_name");
        // A missing extra gives -1, which is then sent as the string "-1".
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);

        loadingDialog = new TextLoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new BrandListCloseListener(this));
        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new BrandListRefreshListener(this));
        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must exist before loadList, since the success callback fills it directly.
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);

        loadList(false);
    }

    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.Brand> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_brand;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Final so the row click listener can capture this Brand.
            final PageCompanyChildDetailDO.Brand item = dataList.get(position);

            View itemView = holder.getView(R.id.ll_itemview);
            ((TextView) holder.getView(R.id.tv_logo_name)).setText(item.logo_name);
            final ImageView imageView = (ImageView) holder.getView(R.id.iv_logo);
            // Logs each row's logo URL on every bind, before the image is loaded.
            LogUtils.log(TextHelper.newBuilder("logo_url:").append(item.logo_url).toString());
            ImageUtil.getInstance().loadImage(activity, item.logo_url, imageView);
            ((TextView) holder.getView(R.id.tv_global_type)).setText(item.global_type);
            ((TextView) holder.getView(R.id.tv_apply_name)).setText(item.apply_name_zh);
            ((TextView) holder.getView(R.id.tv_reg_no)).setText(item.reg_no);

            // The click target is the ll_itemview container, so a tap anywhere on the row opens
            // the detail.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = activity;
                    Intent intent = new Intent(context, BrandDetailActivity.class);
                    // Sent as a Serializable under "extra_brand", so BrandDetailActivity skips its
                    // own fetch and fills its views at once.
                    intent.putExtra("extra_brand", item);
                    context.startActivity(intent);
                }
            });


        }

    }




}
