/*
 * Shows a paged list of moveable-pledge records for one company and opens
 * MoveablePledgeDetailActivity for a tapped row. onCreate reads the company name and province code
 * from the intent, wires the back and refresh listeners, attaches ListAdapter and loads the first
 * page. loadData sends those values with pageNum to searchMoveablePledgeList. On success its
 * callback replaces or extends the adapter's rows and sets the footer state from totalSize; on
 * failure it shows the server message. The detail screen receives the full record through the
 * intent and shows it without a request.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.MoveablePledgeListCloseListener;
import app.company.detail.listener.MoveablePledgeListRefreshListener;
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

public class MoveablePledgeListActivity extends AppCompatActivity {
    /**
     * onCreate overwrites this with the intent extra, which becomes null rather than empty when
     * the extra is absent.
     */
    public String companyName = "";
    /**
     * -1 is kept when the intent has no province code and is then sent as the string "-1".
     */
    public int provinceCode = -1;

    public static final int defaultCode = 0;


    public RefreshRecyclerView refreshRecycler;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge> pageData;
    public TextLoadingDialog loadingDialog;

    /**
     * Gives the adapter and each row's click handler this activity as the Context for starting the
     * detail screen.
     */
    public MoveablePledgeListActivity self;
    /**
     * Passed as-is with each request. This class only ever sets it to 0, so each request asks for
     * the page it holds when loadData runs.
     */
    public int pageNum = 0;

    /**
     * When isRefresh is true, the page's list is added after the existing rows; when false, the
     * rows become exactly that list. The loading dialog is dismissed on both outcomes.
     */
    public final void loadData(boolean isRefresh){
        TextHelper.showAndCreateApi(loadingDialog).searchMoveablePledgeList(companyName, String.valueOf(provinceCode), pageNum, new Api.Callback() {
            @Override
            public void onFial(int code, String msg) {
                ToastUtil.show(msg);
                refreshRecycler.setEmptyVisible(false);
                loadingDialog.dismiss();
                refreshRecycler.stopRefreshing();
            }

            @Override
            public void onSuccess(Object obj) {
                // Only the raw class is checked by this cast. Any other result type throws
                // ClassCastException before the list changes.
                pageData = (PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge>) obj;
                refreshRecycler.setEmptyVisible(true);
                refreshRecycler.stopRefreshing();
                loadingDialog.dismiss();
                loadingDialog.dismiss();
                if (isRefresh){
                    adapter.addAll(pageData.list);
                }else {
                    adapter.setDataList(pageData.list);
                }
                // For example, with totalSize 12, a first page of 10 rows gives status 2, and 12
                // or more rows gives status 3. An empty result with totalSize 0 gives 3.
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
        setContentView(R.layout.activity_moveable_pledge_list);
        ToastUtil.init(this);
        self = this;
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getIntExtra("extra_province_code",-1);
        loadingDialog = new TextLoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new MoveablePledgeListCloseListener(this));

        refreshRecycler = findViewById(R.id.refresh_recyclerview);
        refreshRecycler.setOnRefreshListener(new MoveablePledgeListRefreshListener(this));
        recyclerView = refreshRecycler.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(self);
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached and in replace mode, so the list shows only the first
        // page.
        loadData(false);
    }

    public class ListAdapter extends ListBaseAdapter<PageCompanyChildDetailDO.MoveablePledge> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_moveable_pledge;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final PageCompanyChildDetailDO.MoveablePledge item = dataList.get(position);
            // The row's root view, kept to receive the click listener below.
            View itemLayout = holder.getView(R.id.ll_itemview);

            ((TextView)holder.getView(R.id.tv_license_no)).setText(item.license_no);
            ((TextView)holder.getView(R.id.tv_amount)).setText(item.amount);
            ((TextView)holder.getView(R.id.tv_status)).setText(item.status);
            ((TextView)holder.getView(R.id.tv_login_date)).setText(item.login_date);
            ((TextView)holder.getView(R.id.tv_login_org)).setText(item.login_org);

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = self;
                    PageCompanyChildDetailDO.MoveablePledge pledge = item;
                    Intent intent = new Intent(context, MoveablePledgeDetailActivity.class);
                    // This key is the only one MoveablePledgeDetailActivity reads. If it changes
                    // on one side only, the detail screen gets null and closes immediately.
                    intent.putExtra("extra_moveablepledge", pledge);
                    context.startActivity(intent);
                }
            });
        }
    }
}
