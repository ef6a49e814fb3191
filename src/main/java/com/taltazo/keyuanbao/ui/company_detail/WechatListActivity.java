/*
 * Lists a company's WeChat official accounts page by page with pull-to-refresh. Tapping an
 * account's logo opens it enlarged in PhotoBigShowActivity. The company name and province code
 * come from the intent and are sent with the page number in each searchWechatList request. Each
 * reply either replaces or extends the adapter's rows, and the footer status depends on whether
 * the row count has reached the reply's totalSize. The back and refresh listeners receive this
 * activity.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.company.detail.listener.WechatListCloseListener;
import app.company.detail.listener.WechatListRefreshListener;
import app.util.TextHelper;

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

/**
 * 微信公众号列表 子界面
 *
 */
public class WechatListActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    /**
     * Page argument sent with every request. It starts at 0.
     */
    public int pageNum = 0;
    public String companyName = "";
    /**
     * -1 is used when the intent has no province code, and is sent as "-1".
     */
    public int provinceCode = -1;
    /**
     * Self reference used by the adapter, the callback and both listeners.
     */
    public WechatListActivity activity;
    public RefreshRecyclerView refreshLayout;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public TextLoadingDialog loadingDialog;

    /**
     * Keeps only the latest reply, so totalSize reflects the last page loaded.
     */
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat> pageData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_list);
        ToastUtil.setup(this);

        activity = this;
        // A missing extra gives null here instead of the "" default.
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);

        loadingDialog = new TextLoadingDialog(this);
        findViewById(R.id.iv_back).setOnClickListener(new WechatListCloseListener(activity));

        // 刷新
        refreshLayout = (RefreshRecyclerView) findViewById(R.id.refresh_recyclerview);
        refreshLayout.setOnRefreshListener(new WechatListRefreshListener(activity));
        // 获取RecyclerView并进行相关设置
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 创建adapter并设置给RecyclerView
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);

        // isLoadMore false, so the first reply sets the whole list.
        loadWechatList(false);
    }

    /**
     * 列表item的适配器
     */
    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.Wechat> {
        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Row taken from the base adapter's dataList at the bound position.
            final PageCompanyChildDetailDO.Wechat item = dataList.get(position);

            holder.getView(R.id.ll_itemview);
            TextView tv_wechat_id = holder.getView(R.id.tv_wechat_id);
            tv_wechat_id.setText(item.wechat_id);
            TextView tv_wechat_name = holder.getView(R.id.tv_wechat_name);
            tv_wechat_name.setText(item.wechat_name);
            TextView tv_wechat_intruduction = holder.getView(R.id.tv_wechat_intruduction);
            tv_wechat_intruduction.setText(item.wechat_intruduction);
            ImageView iv_wechat_logo = holder.getView(R.id.iv_wechat_logo);
            // The logo is loaded through ImageUtil from the row's wechat_logo value into the row's
            // ImageView.
            ImageUtil.getInstance().loadImage(activity, item.wechat_logo, iv_wechat_logo);

            // Only the logo is clickable. It hands the same wechat_logo value to
            // PhotoBigShowActivity for an enlarged view.
            iv_wechat_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoBigShowActivity.launch(activity, item.wechat_logo);
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_wechat;
        }
    }


    /**
     * 加载微信公众号列表
     */
    public final void loadWechatList(final boolean isLoadMore) {
        // Shows the loading dialog, then requests the company's accounts for this province code
        // and page.
        TextHelper.showAndCreateApi(loadingDialog).searchWechatList(companyName, String.valueOf(provinceCode), pageNum, new Api.Callback() {
            @Override
            public void onSuccess(Object data) {
                // Raw cast stored into the typed pageData field without checking the element type.
                PageCompanyChildDetailDO pageData = (PageCompanyChildDetailDO) data;
                activity.pageData = pageData;
                refreshLayout.setEmptyVisible(true);
                refreshLayout.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                // Appends when loading more and replaces the whole list otherwise.
                if (isLoadMore) {
                    adapter.addAll(activity.pageData.list);
                } else {
                    adapter.setDataList(activity.pageData.list);
                }
                // Example: 7 total with 7 rows shown gives status 3. With 5 rows it gives status
                // 2.
                if (adapter.getItemCount() >= activity.pageData.totalSize) {
                    refreshLayout.setFooterStatus(3);
                } else {
                    refreshLayout.setFooterStatus(2);
                }
            }

            @Override
            public void onFial(int code, String msg) {
                // On failure the shown rows are kept, the message is toasted, the empty view is
                // turned off, and the dialog and refresh spinner stop.
                ToastUtil.show(msg);
                refreshLayout.setEmptyVisible(false);
                loadingDialog.dismiss();
                refreshLayout.stopRefreshing();
            }
        });
    }

}
