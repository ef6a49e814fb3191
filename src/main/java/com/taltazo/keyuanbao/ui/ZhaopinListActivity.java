/*
 * Shows a paged list of recruitment records found by the job, company and city in a ZhaopinParamDO
 * passed through the intent. start lets only logged-in users open the screen, and onCreate reads
 * the parameters, builds the views and loads the first page. loadRecruitments shows a loading
 * dialog and asks Api for the page in currentPage. On success it either replaces or extends the
 * adapter's rows and sets the refresh footer from the total page count. The back, refresh and
 * export listeners receive this activity and act on its public fields, while tapping a row opens
 * the detail screen for that record.
 */
package com.taltazo.keyuanbao.ui;

import app.listener.ZhaopinExportListener;
import app.listener.ZhaopinListFinishListener;
import app.listener.ZhaopinListRefreshListener;
import app.common.base.util.ToastUtil;
import app.ui.widget.AnimatedLoadingDialog;
import app.user.UserHelper;
import app.base.user.stats.event.Analytics;
import app.contactsupport.AppHelper;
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
import com.taltazo.keyuanbao.api.ZhaopinDO;
import com.taltazo.keyuanbao.api.ZhaopinPageResultDO;
import com.taltazo.keyuanbao.api.ZhaopinParamDO;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class ZhaopinListActivity extends AppCompatActivity {
    public RecyclerView recyclerView;

    public AnimatedLoadingDialog loadingDialog;
    public RefreshRecyclerView refreshView;
    public TextView countView;
    public View menuView;

    public ZhaopinParamDO param;
    public ListAdapter adapter;
    public ZhaopinListActivity self;
    public static final int INITIAL_PAGE = 0;
    public int currentPage = 0;

    /**
     * A user who is not logged in is sent to the login screen and the list is never opened.
     * Otherwise the parameters travel as a serializable extra under "extra_zhaopin", the key
     * onCreate reads back.
     */
    public static void start(Context context, ZhaopinParamDO param) {
        if (!UserHelper.isLoggedIn()) {
            AppHelper.startLogin(context);
            return;
        }
        "1".equals(ToastUtil.getConfig("zhaopin_vip_pre_limit"));
        Intent intent = new Intent(context, ZhaopinListActivity.class);
        intent.putExtra("extra_zhaopin", param);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaopin_list);
        self = this;
        ToastUtil.setupActivity(this);

        // Callers must supply the "extra_zhaopin" extra, as start does, because the next line
        // calls toString on the result.
        param = (ZhaopinParamDO) getIntent().getSerializableExtra("extra_zhaopin");
        Analytics.log(TextHelper.newBuilder("搜索招聘数据：").append(param.toString()).toString());
        initView();
        // false means the adapter's rows are replaced rather than appended.
        loadRecruitments(false);
    }

    private void initView() {
        loadingDialog = new AnimatedLoadingDialog(this);
        // The dialog stays up for the whole request and is dismissed in both the failure and the
        // success callback.
        loadingDialog.titleView.setText("采集中... 请勿中断");

        findViewById(R.id.iv_back).setOnClickListener(new ZhaopinListFinishListener(this));

        countView = findViewById(R.id.tv_count);

        refreshView = findViewById(R.id.refreshRecyclerView);
        // The listener receives the activity so it can reach currentPage and loadRecruitments
        // through its public members.
        refreshView.setOnRefreshListener(new ZhaopinListRefreshListener(this));

        recyclerView = refreshView.getRecyclerView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);
        menuView = findViewById(R.id.iv_menu);
        menuView.setOnClickListener(new ZhaopinExportListener(this));
    }

    /**
     * Inflates item_zhaopin for each ZhaopinDO and copies its text fields into the row's
     * TextViews; dataList is the list held by ListBaseAdapter.
     */
    public class ListAdapter extends ListBaseAdapter<ZhaopinDO> {
        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_zhaopin;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final ZhaopinDO item = dataList.get(position);

            TextView jobView = (TextView) holder.getView(R.id.tv_job);
            jobView.setText(item.work);
            TextView phoneView = (TextView) holder.getView(R.id.tv_phone);
            phoneView.setText(item.phone);

            TextView gongzi = (TextView) holder.getView(R.id.tv_gongzi);
            gongzi.setText(item.money);
            TextView jingyan = (TextView) holder.getView(R.id.tv_jingyan);
            jingyan.setText(item.work_experience);
            TextView xueli = (TextView) holder.getView(R.id.tv_xueli);
            xueli.setText(item.qualifications);
            TextView com = (TextView) holder.getView(R.id.tv_company);
            com.setText(item.recruiter_com);
            TextView type = (TextView) holder.getView(R.id.tv_type);
            type.setText(item.work_tag);
            TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);
            tv_tag.setText(item.com_tag);
            TextView area = (TextView) holder.getView(R.id.tv_area);
            area.setText(item.area);

            // Login is checked again when the row is tapped, so a user logged out since the list
            // opened goes to login instead of the detail screen.
            holder.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = self;
                    // 未登录时先跳转登录，否则打开招聘详情
                    if (!UserHelper.isLoggedIn()) {
                        AppHelper.startLogin(context);
                    } else {
                        Intent intent = new Intent(context, ZhaopinDetailActivity.class);
                        // The tapped record itself is passed under the same "extra_zhaopin" key,
                        // this time as a ZhaopinDO.
                        intent.putExtra("extra_zhaopin", item);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * isLoadMore picks append versus replace for the returned rows. The page number sent is
     * whatever currentPage holds at call time, so callers must set it before calling.
     */
    public final void loadRecruitments(final boolean isLoadMore) {
        loadingDialog.show();
        Api api = new Api();
        api.fetchCompanyRecruitments(param.job, param.company, param.city, currentPage,
                new Api.Callback() {
                    @Override
                    public void onFial(int code, String msg) {
                        // The refresh spinner and the dialog are both cleared on failure so the
                        // screen does not stay blocked; the server message is then shown as a
                        // toast.
                        refreshView.stopRefreshing();
                        loadingDialog.dismiss();
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        ZhaopinPageResultDO result = (ZhaopinPageResultDO) data;
                        loadingDialog.dismiss();
                        // The count shows the server's total number of results, not just the rows
                        // loaded so far.
                        countView.setText(String.valueOf(result.totalSize));
                        refreshView.stopRefreshing();
                        // Enables the empty view, so a result with no rows shows the empty state
                        // rather than a blank list.
                        refreshView.setEmptyVisible(true);
                        if (isLoadMore) {
                            adapter.addAll(result.list);
                        } else {
                            adapter.setDataList(result.list);
                        }
                        // When the current page has reached or passed the total page count the
                        // footer is set to status 3, otherwise to 2. For example, currentPage 4
                        // with totalpage 4 gives 3, and currentPage 1 with totalpage 4 gives 2.
                        if (currentPage >= result.totalpage) {
                            refreshView.setFooterStatus(3);
                        } else {
                            refreshView.setFooterStatus(2);
                        }
                    }
                }
        );
    }
}
