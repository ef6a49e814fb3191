/*
 * Shows a company's auctions as a paged, pull-to-refresh list. onCreate takes the company name and
 * province code from the Intent, wires the back and refresh listeners, builds the adapter and
 * starts the first load. loadList passes those values and page to searchAuctionList. Its callback
 * fills the adapter and sets the footer by comparing the rows held against totalSize. Tapping a
 * row sends that Auction object to AuctionDetailActivity, which shows it without another request.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.AuctionListCloseListener;
import app.company.detail.listener.AuctionListRefreshListener;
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

public class AuctionListActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate; row click handlers use it as the Context that starts the detail
     * screen.
     */
    public AuctionListActivity activity;

    /**
     * Replaced from the Intent in onCreate; a missing name extra leaves null, and a missing
     * province code leaves -1.
     */
    public String companyName = "";
    public int provinceCode = -1;

    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction> detail;
    /**
     * Sent unchanged with each request; nothing in this class changes it from 0.
     */
    public int page = 0;
    public static final int DEFAULT_CODE = 0;
    public TextLoadingDialog loadingDialog;

    /**
     * isReset true appends the new page to the existing rows; false replaces them, as in the first
     * call from onCreate.
     */
    public final void loadList(boolean isReset) {

        // The province code is sent as text, e.g. 11 becomes "11" and the missing-extra default
        // becomes "-1".
        TextHelper.showAndCreateApi(loadingDialog).searchAuctionList(companyName, String.valueOf(provinceCode),  page, new Api.Callback() {
                @Override
                public void onSuccess(Object data) {
                    // Unchecked cast: the response must be a page of Auction items, or a
                    // ClassCastException is thrown here.
                    detail = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction>) data;

                    // Success shows the empty view and failure hides it; both branches stop the
                    // refresh animation and dismiss the dialog.
                    refreshRecyclerView.setEmptyVisible(true);
                    refreshRecyclerView.stopRefreshing();
                    loadingDialog.dismiss();

                    loadingDialog.dismiss();

                    if (isReset) {
                        adapter.addAll(detail.list);
                    } else {
                        adapter.setDataList(detail.list);
                    }

                    // Footer state 2 while rows held are below totalSize, otherwise 3; e.g. 10
                    // rows of 10 total gives 3.
                    if (adapter.getItemCount() < detail.totalSize) {
                        refreshRecyclerView.setFooterStatus(2);
                    }
                    else {
                        refreshRecyclerView.setFooterStatus(3);
                    }
                }

                @Override
                public void onFial(int code, String desc) {
                    // On failure the list keeps its previous rows and only the description is
                    // shown.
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
        this.setContentView(R.layout.activity_auction_list);

        // Must run before any request, since the failure path uses ToastUtil.show.
        ToastUtil.init(this);

        activity = this;
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code", -1);

        loadingDialog = new TextLoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new AuctionListCloseListener(this));
        refreshRecyclerView = findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new AuctionListRefreshListener(this));
        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built before loadList, because the success callback adds rows to it directly.
        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);

        loadList(false);
    }

    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.Auction> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_auction;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Final so the click listener below can capture this row's record.
            final PageCompanyChildDetailDO.Auction item = dataList.get(position);

            View itemView = holder.getView(R.id.ll_itemview);
            ((TextView) holder.getView(R.id.tv_title)).setText(item.title);
            ((TextView) holder.getView(R.id.tv_auction_date)).setText(item.auction_date);
            ((TextView) holder.getView(R.id.tv_court)).setText(item.court);
            ((TextView) holder.getView(R.id.tv_startprice)).setText(item.startprice);

            // The listener sits on the whole row container rather than on a single field.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = activity;
                    Intent intent = new Intent(context, AuctionDetailActivity.class);
                    // The Auction is put as a Serializable under the key AuctionDetailActivity
                    // reads; without it that screen finishes immediately.
                    intent.putExtra("extra_auction", item);
                    context.startActivity(intent);
                }
            });


        }

    }




}
