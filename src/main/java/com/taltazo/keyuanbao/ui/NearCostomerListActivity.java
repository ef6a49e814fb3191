/*
 * Shows a paged list of nearby places from a keyword search around a location, lets the user
 * select rows, and exports the selection. Keyword, location and radius come from the launching
 * Intent. onCreate wires the views and starts loadPois for page 0. loadPois converts each Poi into
 * a PoiDB and either replaces or appends the adapter's list. Selection lives in each PoiDB's
 * select flag. refreshSelectState recounts it into selectedCount and syncs the select-all icon,
 * whose tag holds the all-selected boolean, and the count label; export reads selectedCount.
 */
package com.taltazo.keyuanbao.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.pojo.db.PoiDB;
import com.taltazo.keyuanbao.pojo.search.Photo;
import com.taltazo.keyuanbao.pojo.search.Poi;
import com.taltazo.keyuanbao.pojo.search.SearchPOI;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.user.UserHelper;
import app.contactsupport.AppHelper;
import app.listener.ExportCustomersTask;
import app.listener.NearCustomerNoopTask;
import app.listener.PoiFollowClickListener;
import app.support.util.MainThread;

/**
 * @describe 附近客户列表页
 */
public class NearCostomerListActivity extends AppCompatActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Holds this activity so the anonymous listeners and the inner adapter have a Context to pass
     * on.
     */
    public Activity activity;
    public RecyclerView recyclerView;//列表
    public ListAdapter adapter;//列表adapter
    public TextLoadingDialog loadingDialog;//loading框
    public SmartRefreshLayout refreshLayout;//下拉刷新

    public LinearLayout selectAllLayout;//全选布局
    public ImageView selectAllImage;//全选图标

    /**
     * keyword, location and radius are read once from the Intent and reused for every page
     * request.
     */
    public String keyword;
    public String location;
    public int radius;
    /**
     * Zero-based page index sent with each search. Refresh resets it, load more increments it, and
     * a failed load more rolls it back.
     */
    public int page;
    public TextView selectedNumView;
    public TextView totalNumView;
    public static final int ZERO = 0;
    /**
     * Written only by refreshSelectState, so it is stale until that runs after any change to
     * selection or list contents.
     */
    public int selectedCount;

    /**
     * Recounts selection from adapter.dataList on every call rather than tracking deltas. For
     * example, with three rows and two selected, selectedCount becomes 2 and isAllSelect ends
     * false, so the plain checkbox is shown.
     */
    public static void refreshSelectState(NearCostomerListActivity that) {
        List<PoiDB> pois = that.adapter.dataList;
        boolean isAllSelect = true;
        that.selectedCount = ZERO;
        for (PoiDB poi : pois) {
            if (!poi.isSelect()) {
                isAllSelect = false;
            } else {
                that.selectedCount++;
            }
        }

        // The count check covers the empty list: the loop never runs, so isAllSelect stays true,
        // but with a count of 0 the icon still shows unselected.
        if (isAllSelect && that.selectedCount > 0) {
            // The tag must be set in both branches because the select-all click handler unboxes it
            // as a boolean to decide which way to toggle.
            that.selectAllImage.setTag(true);
            that.selectAllImage.setImageResource(R.drawable.icon_checkbox_selected);
        } else {
            that.selectAllImage.setTag(false);
            that.selectAllImage.setImageResource(R.drawable.icon_checkbox);
        }

        String numString = String.format(that.getString(R.string.customer_select_num), that.selectedCount);
        SpannableString spannableString = new SpannableString(numString);
        // Colours the formatted label orange from its first space (inclusive) up to its last space
        // (exclusive).
        spannableString.setSpan(new ForegroundColorSpan(
                        that.getResources().getColor(R.color.orange)),
                numString.indexOf(" "),
                numString.lastIndexOf(" "),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        that.selectedNumView.setText(spannableString);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtil.init(this);
        setContentView(R.layout.activity_near_customer_list);
        activity = this;
        Intent intent = getIntent();
        if (intent != null) {
            keyword = intent.getStringExtra("keyword");
            location = intent.getStringExtra("location");
            // Radius falls back to 0 when the extra is absent.
            radius = intent.getIntExtra("radius", ZERO);
        }

        AppHelper.register(NearCustomerNoopTask.INSTANCE);
        loadingDialog = new TextLoadingDialog(this);
        recyclerView = findViewById(R.id.rv_type_list);
        refreshLayout = findViewById(R.id.sf_type_list);
        selectAllLayout = findViewById(R.id.layout_select_all);
        selectAllImage = findViewById(R.id.im_select_all);
        totalNumView = findViewById(R.id.tv_total_num_list);
        selectedNumView = findViewById(R.id.tv_num);

        //返回
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NearCostomerListActivity.this.finish();
            }
        });

        TextView exportText = findViewById(R.id.tv_export_op);
        // Seeds the tag before any click, since the select-all handler casts it straight to
        // boolean.
        selectAllImage.setTag(false);
        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true tag means every row is currently selected, so the click clears all of
                // them; otherwise it selects all.
                boolean isSelectAll = (boolean) selectAllImage.getTag();
                List<PoiDB> pois = adapter.dataList;
                if (isSelectAll) {
                    for (PoiDB poi : pois) {
                        poi.setSelect(false);
                    }
                } else {
                    for (PoiDB poi : pois) {
                        poi.setSelect(true);
                    }
                }

                // The header is recounted first, then notifyDataSetChanged rebinds the rows so
                // each checkbox icon matches its item's new flag.
                refreshSelectState(NearCostomerListActivity.this);
                adapter.notifyDataSetChanged();

            }
        });


        exportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NearCostomerListActivity that = NearCostomerListActivity.this;
                if (that.adapter.getItemCount() == ZERO) {
                    ToastUtils.show("请选择需要导出的客户");
                }
                // Export proceeds only with at least one selected row, as counted by the last
                // refreshSelectState.
                if (that.selectedCount <= ZERO) {
                    ToastUtils.show("请选择需要导出的客户");
                    return;
                }

                // When logged in, the loading dialog is shown and an ExportCustomersTask for this
                // activity is run on the main thread; otherwise the login screen opens instead.
                if (UserHelper.isLoggedIn()) {
                    that.loadingDialog.show();
                    MainThread.runOnMainThread(new ExportCustomersTask(that, false));
                } else {
                    AppHelper.startLogin(that.activity);
                }

            }
        });


        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);


        // The adapter must exist before loadPois, because the success callback writes into it and
        // refreshSelectState reads its dataList.
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The dialog shown here is dismissed by either load callback.
        loadingDialog.show();
        loadPois(false);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads from the first page and replaces the list instead of appending.
        page = 0;
        loadPois(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // The page is advanced before the request; the failure callback decrements it again, so a
        // retry asks for the same page.
        page++;
        loadPois(true);
    }

    /**
     * 加载附近客户数据
     *
     * @param isLoadMore 是否加载更多
     */
    public final void loadPois(boolean isLoadMore) {
        // Requests the current page with the stored keyword, location and radius, passing an empty
        // string as the second argument. On success the rows are appended when isLoadMore is true
        // and replace the list otherwise.
        Api api = new Api();
        api.searchAroundPOI(keyword, "", location, radius, page, new Api.Callback() {
            @Override
            public void onFial(int code, String msg) {
                // Example: load more moves page from 2 to 3, the request fails, and page returns
                // to 2, so the next load more asks for page 3 again.
                if (isLoadMore) {
                    page--;
                }
                loadingDialog.dismiss();
                // Both indicators are finished whichever gesture started the load, so the one that
                // is active stops spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Object response) {

                SearchPOI searchPOI = (SearchPOI) response;
                loadingDialog.dismiss();
                // The total shown is the server's count, not the number of rows loaded so far.
                AppHelper.setTotalNum(totalNumView, searchPOI.getCount());
                List<Poi> pois = searchPOI.getPois();
                //poi转换poiDb
                ArrayList<PoiDB> poiDbs = new ArrayList<>();
                for (Poi poi : pois) {
                    PoiDB poiDB = new PoiDB();
                    poiDB.setPoiId(poi.getId());
                    poiDB.setName(poi.getName());
                    // Joins pname, cityname, adname and address with single spaces into one
                    // display string.
                    String address = String.format("%s %s %s %s", poi.getPname(), poi.getCityname(),
                            poi.getAdname(), poi.getAddress());
                    poiDB.setAddress(address);
                    poiDB.setCity(poi.getCityname());
                    poiDB.setWebsite(poi.getWebsite());
                    poiDB.setType(poi.getType());
                    poiDB.setPhone(poi.getTel());
                    try {
                        String latLngStr = poi.getLocation();
                        if (!TextUtils.isEmpty(latLngStr)) {
                            // The location string is split as longitude then latitude. For
                            // example, "116.4,39.9" becomes LatLng(39.9, 116.4). A malformed value
                            // is caught below, leaving latLng unset while the row is still added.
                            String[] loc = latLngStr.split(",");
                            LatLng latLng = new LatLng(Double.parseDouble(loc[1]), Double.parseDouble(loc[0]));
                            poiDB.setLatLng(latLng);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The distance is truncated to an int, so 152.7 becomes 152.
                    poiDB.setDistance((int) poi.getDistance());
                    StringBuilder photosNameSb = new StringBuilder();
                    // Photo URLs are stored as one string with each URL followed by ';'. Two
                    // photos give "a;b;", and none gives an empty string.
                    for (Photo photo : poi.getPhotos()) {
                        photosNameSb.append(photo.getUrl()).append(";");
                    }
                    poiDB.setPhotos(photosNameSb.toString());
                    poiDbs.add(poiDB);
                }

                if (isLoadMore) {//加载更多
                    adapter.addItems(poiDbs);
                } else {//初始化加载
                    adapter.setItems(poiDbs);
                }
                // Recounts after the list changed so the selected-count label and the select-all
                // icon reflect the new rows.
                refreshSelectState(NearCostomerListActivity.this);

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Binds each PoiDB to a row. It reads follow status from the local LitePal table on every bind
     * and wires the select, follow and open-details clicks.
     */
    public class ListAdapter extends ListBaseAdapter<PoiDB> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.cell_sky_poi_item;
        }

        @Override
        public void bindItemHolder(SuperViewHolder superViewHolder, int position) {
            final PoiDB item = dataList.get(position);
            final ImageView selectImage = superViewHolder.getView(R.id.im_checkbox);
            TextView nameText = superViewHolder.getView(R.id.tv_name);
            TextView phoneText = superViewHolder.getView(R.id.tv_phone);
            TextView distanceText = superViewHolder.getView(R.id.tv_distance);
            TextView addressText = superViewHolder.getView(R.id.tv_address);
            TextView followText = superViewHolder.getView(R.id.tv_follow);
            nameText.setText(item.getName());
            phoneText.setText(item.getPhone());
            // The distance view is hidden when the item's distance text is empty.
            if (TextUtils.isEmpty(item.getDistance())) {
                distanceText.setVisibility(View.GONE);
            } else {
                distanceText.setVisibility(View.VISIBLE);
                distanceText.setText(item.getDistance());
            }
            addressText.setText(item.getAddress());
            // Follow state is reset and recomputed on every bind. A row counts as followed only
            // when a stored PoiDB matches both this poiId and the logged-in user's id, and that
            // record's status is copied onto the item. When logged out, every row shows as not
            // followed.
            item.setFollow(false);
            if (UserHelper.isLoggedIn()) {
                PoiDB dbItem = LitePal.where("poiId = ? and userId = ?",
                        item.getPoiId(), String.valueOf(UserHelper.getLoginUser().id)).findFirst(PoiDB.class);
                if (dbItem != null) {
                    item.setFollow(true);
                    item.setStatus(dbItem.getStatus());
                }
            }

            if (item.isFollow()) {
                followText.setText("已关注");
                followText.setTextColor(ContextCompat.getColor(activity, R.color.text_hint));
                // The listener is cleared explicitly because rows are recycled, and a reused view
                // could otherwise keep a follow listener from another item.
                followText.setOnClickListener(null);
            } else {
                followText.setText("关注");
                followText.setTextColor(ContextCompat.getColor(activity, R.color.text_active));
                followText.setOnClickListener(new PoiFollowClickListener(this, item));
            }

            if (item.isSelect()) {
                selectImage.setImageResource(R.drawable.icon_checkbox_selected);
            } else {
                selectImage.setImageResource(R.drawable.icon_checkbox);
            }
            // Toggles only this item and redraws only this icon, then recounts the header; the
            // rest of the list needs no rebind.
            selectImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    item.setSelect(!item.isSelect());
                    if (item.isSelect()) {
                        selectImage.setImageResource(R.drawable.icon_checkbox_selected);
                    } else {
                        selectImage.setImageResource(R.drawable.icon_checkbox);
                    }
                    refreshSelectState(NearCostomerListActivity.this);
                }
            });


            // Tapping anywhere else on the row opens MerchantDetailsActivity for this item.
            superViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MerchantDetailsActivity.start2(activity, item);
                }
            });


        }
    }


}
