/*
 * Shows a paged, pull-to-refresh list of GongxuDO items for the category string passed in the
 * "extra_type" intent extra. That string is also the screen title and is sent to Analytics.
 * onCreate wires the views and starts the first load. Refresh resets pageNum to 0, load-more
 * increments it, and both go through loadData. loadData's callback either replaces or appends the
 * adapter's rows, then stops both refresh indicators. Each row can dial or copy its phone number,
 * or open GongxuDetailActivity with the item.
 */
package com.taltazo.keyuanbao.ui;

import app.listener.GongxuListBackListener;
import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.base.user.stats.event.Analytics;
import app.util.TextHelper;
import app.common.PermissionHelper;
import common.permission.PermissionCallback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.GongxuDO;
import com.taltazo.keyuanbao.api.GongxuPageResultDO;
import com.privevia.assemble.image.ImageUtil;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.lib.accessibility.view.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class GongxuListActivity extends AppCompatActivity implements OnRefreshListener, OnLoadMoreListener {

    public static final int NO_VALUE = 0;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TextView tvTitle;


    public TextLoadingDialog loadingDialog;

    public String type;
    public ListAdapter adapter;
    /**
     * Zero-based page index sent to fetchGongxu. Refresh and load-more share it, so it tracks the
     * page most recently asked for.
     */
    public int pageNum = 0;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts from page 0, and loadData(false) replaces the list instead of appending
        // to it.
        pageNum = 0;
        loadData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so loadData asks for the next page. The failure branch
        // decrements it again, so a failed load of page 3 leaves pageNum at 2 and the next pull
        // asks for page 3 again.
        pageNum++;
        loadData(true);
    }


    /**
     * Requests page pageNum for type. isLoadMore chooses append or replace on success, and whether
     * to roll pageNum back on failure. Both callbacks finish refresh and load-more together, so
     * whichever indicator is showing stops.
     */
    public final void loadData(boolean isLoadMore) {
        TextHelper.showAndCreateApi(loadingDialog).fetchGongxu(type, pageNum, new Api.Callback() {
            @Override
            public void onFial(int code, String errorMsg) {
                ToastUtil.showError(errorMsg);
                // Only load-more undoes its page increment. A failed refresh keeps pageNum at 0
                // and leaves the current rows on screen.
                if (isLoadMore) {
                    pageNum--;
                }
                loadingDialog.dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Object bo) {
                // The cast assumes the success payload is a GongxuPageResultDO; any other type
                // throws ClassCastException here.
                GongxuPageResultDO resultDO = (GongxuPageResultDO) bo;
                loadingDialog.dismiss();
                if (isLoadMore) {
                    // Load-more appends the new page after the existing rows. The else branch
                    // replaces everything, which is how a refresh drops stale rows.
                    adapter.addAll(resultDO.list);
                } else {
                    adapter.setDataList(resultDO.list);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongxu_list);

        ToastUtil.init(this);
        // The same extra drives both the request filter and the title. If it is absent, type is
        // null and is passed on as is.
        type = getIntent().getStringExtra("extra_type");
        // Tracks the screen opening, with the category appended to the event name.
        Analytics.track(TextHelper.newBuilder("供需列表：").append(type).toString());
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new GongxuListBackListener(this));
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(type);

        loadingDialog = new TextLoadingDialog(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_type_list);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.sf_type_list);
        // The activity is both listeners, so pulls go to onRefresh and end-of-list scrolls go to
        // onLoadMore.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Initial load of page 0 into the empty adapter.
        loadData(false);
    }


    /**
     * Binds one item_gongxu row per GongxuDO. Each click listener captures the item bound at that
     * moment, so a recycled row gets fresh listeners for its new data on every bind.
     */
    public class ListAdapter extends com.privevia.assemble.recyclerview.ListBaseAdapter<GongxuDO> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_gongxu;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            GongxuDO item = dataList.get(position);
            ShapeableImageView iv_image = (ShapeableImageView) holder.getView(R.id.iv_image);
            // Shows the launcher drawable as a placeholder while item.image loads.
            ImageUtil.getInstance().loadImageWithPlaceholder(GongxuListActivity.this, item.image, iv_image, R.drawable.ic_launcher);
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            tv_title.setText(item.title);
            TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
            tv_desc.setText(item.desc);
            TextView tv_phone = (TextView) holder.getView(R.id.tv_phone);
            tv_phone.setText(item.phone);
            RoundTextView tv_call = (RoundTextView) holder.getView(R.id.tv_call);
            tv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dialing is gated on CALL_PHONE. The dial intent is built only in onGranted,
                    // and a denial only shows a toast.
                    PermissionHelper.requestPermission(GongxuListActivity.this, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // Builds a tel: URI from the raw phone string. ACTION_DIAL opens the
                            // dialer with the number filled in, without placing the call.
                            Uri data = Uri.parse(TextHelper.newBuilder("tel:").append(item.phone).toString());
                            intent.setData(data);
                            GongxuListActivity.this.startActivity(intent);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtil.showToast("权限拒绝无法打电话");
                        }
                    }, Manifest.permission.CALL_PHONE);
                }
            });
            RoundTextView tv_copy = (RoundTextView) holder.getView(R.id.tv_copy);
            tv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showToast("已复制");
                    // The confirmation toast is shown before the copy call runs.
                    PermissionHelper.copyToClipboard(GongxuListActivity.this, item.phone);
                }
            });
            LinearLayout ll_detail = (LinearLayout) holder.getView(R.id.ll_detail);
            ll_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GongxuListActivity.this, GongxuDetailActivity.class);
                    // The whole item travels as an extra, so GongxuDO has to be Serializable or
                    // Parcelable for this putExtra to compile.
                    intent.putExtra("GongxuDO", item);
                    GongxuListActivity.this.startActivity(intent);
                }
            });

        }
    }//endClass
}
