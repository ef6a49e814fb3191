/*
 * Shows paged results of an operator search described by a MobileSearchParamDO passed as a
 * Serializable extra, opening the login page instead when no user is logged in. onCreate builds
 * the list, select-all box, count view and loading dialog, hands this activity to the refresh,
 * menu and customize listeners, and calls loadData(false). loadData sends the search fields with
 * the current page to Api.mobileSearch, then replaces or appends the rows, sets the footer from
 * the total and shows that total. Each row's checkbox writes into its OperatorsDO, which
 * getSelectedItems reads back.
 */
package com.taltazo.keyuanbao.ui;

import app.listener.CustomizeClickListener;
import app.listener.MobileSearchActionListener;
import app.listener.MobileSearchDetailRefreshListener;
import app.listener.SelectAllChangeListener;
import app.contactsupport.AppHelper;
import app.ui.widget.TextLoadingDialog;
import app.user.UserHelper;
import app.common.base.util.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.MobileSearchPageResult;
import com.taltazo.keyuanbao.api.MobileSearchParamDO;
import com.taltazo.keyuanbao.api.OperatorsDO;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.assemble.widget.RefreshNewRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MobileSearchDetaiNewActivity extends AppCompatActivity {
    public static final int STATE_NONE = 0;
    public MobileSearchDetaiNewActivity activity;
    public RefreshNewRecyclerView listView;
    public CheckBox selectAllBox;
    public TextView countView;
    public ListAdapter adapter;// 列表适配器
    /**
     * Sent unchanged with each request; within this class it only changes when a failed load-more
     * lowers it by one.
     */
    public int page = 0;   //当前页码
    public MobileSearchParamDO searchParam = null;
    public TextLoadingDialog loadingDialog = null;

    // 启动活动
    public static void start(Context context,MobileSearchParamDO mspdo){
        if (!UserHelper.isLoggedIn()){
            AppHelper.startLogin(context);
            return;
        }
        Intent intent = new Intent( context, MobileSearchDetaiNewActivity.class);
        intent.putExtra("extra_param",mspdo);
        context.startActivity(intent);
    }

    //数据列表适配器
    public class ListAdapter extends RefreshNewRecyclerView.RefreshListAdapter<OperatorsDO>{

        public ListAdapter(Context mContext) {
            super(mContext);
        }
        @Override
        public int getLayoutId() {
            return R.layout.item_operators_new;
        }

        @Override
        public void onBindItemView(SuperViewHolder baseViewHolder, int i) {
            // Rows are bound from the adapter's dataList, the same list that getSelectedItems and
            // the loaded-count check read.
            final OperatorsDO operator = dataList.get(i);
            // 电话
            final TextView phoneView= (TextView)baseViewHolder.getView(R.id.tv_phone);
            phoneView.setText(operator.telephone);
            //姓名
            TextView nameView = (TextView)baseViewHolder.getView(R.id.tv_name);
            nameView.setText(operator.name);
            //拨打电话按钮
            phoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppHelper appHelper = null;
                    appHelper.showPhoneCallDialog(activity,operator.telephone);
                }
            });
            //选择框
            CheckBox selectCheckBox = (CheckBox)baseViewHolder.getView(R.id.checkbox_select);
            // 先设置空监听器防止set选中状态，listView回调
            selectCheckBox.setOnCheckedChangeListener(null);
            // 选中状态更新
            selectCheckBox.setChecked(operator.isChecked);
            // 重新监听状态改变
            selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writing the state back to the item lets the next bind restore it through
                    // setChecked and lets getSelectedItems see it.
                    operator.isChecked = isChecked;
                }
            });
        }
        /**
         * Walks the whole dataList rather than the visible rows, so off-screen selections count;
         * order follows the list, and the result is empty when nothing is checked.
         */
        public List<OperatorsDO> getSelectedItems(){
            List<OperatorsDO> results = new ArrayList<>();
            for (OperatorsDO operatorsDO : dataList) {
                if(operatorsDO.isChecked){
                    results.add(operatorsDO);
                }
            }
            return results;
        }
    }
    // 加载搜索数据
    public void loadData(final boolean isLoadMore){
        // Shown before the request and dismissed in both callbacks; a null success result only
        // dismisses it, leaving the refresh state and footer unchanged.
        loadingDialog.show();
        Api api = new Api();
        api.mobileSearch(searchParam.startCode,searchParam.midCode,searchParam.city_code,searchParam.province_code,searchParam.endCode,searchParam.crop,
                searchParam.mobileContains,page, new Api.Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        MobileSearchPageResult result = (MobileSearchPageResult) data;
                        loadingDialog.dismiss();
                        if (result != null){
                            // Each successful response turns load-more back on.
                            listView.setLoadMoreEnabled(true);
                            // 结束刷新状态
                            listView.finishRefresh();
                            // isLoadMore false (first load, refresh) replaces the list, true (load-more,
                            // as the refresh listener passes it) appends.
                            if(!isLoadMore){
                                adapter.setData(result.list);
                            }else {
                                adapter.addData(result.list);
                            }

                            // Compares the rows loaded so far with the total: with a total of 50,
                            // 20 rows give status 2 and 50 give 3.
                            if(adapter.dataList.size()>=result.total_size){

                                // 已加载完毕
                                listView.setFooterStatus(RefreshNewRecyclerView.FOOTER_NO_MORE);
                            }else {
                                listView.setFooterStatus(RefreshNewRecyclerView.FOOTER_HAVE_MORE);
                            }
                            // 更新查询结果数目视图
                            countView.setText(String.valueOf(result.total_size));
                        }
                    }
                    @Override
                    public void onFial(int code, String msg) {
                        ToastUtil.show(msg);
                        loadingDialog.dismiss();
                        // 结束刷新状态并恢复底部状态，便于重试
                        if (isLoadMore) {
                            // A failed load-more lowers page by one, so a page of 3 becomes 2; a
                            // failed first load or refresh leaves page alone.
                            page--;
                        }
                        listView.finishRefresh();
                        listView.setFooterStatus(RefreshNewRecyclerView.FOOTER_HAVE_MORE);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_search_detai_new);
        ToastUtil.setStatusBar(this);
        activity = this;
        // Must be present, since loadData reads its fields without a null check.
        searchParam =(MobileSearchParamDO) getIntent().getSerializableExtra("extra_param");
        //数据定制
        findViewById(R.id.iv_shujudingzhi).setOnClickListener(new CustomizeClickListener(this));
        findViewById(R.id.iv_menu).setOnClickListener(new MobileSearchActionListener(this));
        //初始化下拉刷新
        listView = findViewById(R.id.refreshNewRecyclerView);

        listView.setOnRefreshListener(new MobileSearchDetailRefreshListener(this));
        adapter = new ListAdapter(activity);
        //线性布局展示列表
        listView.setAdapter(adapter,new LinearLayoutManager(activity));
        loadingDialog = new TextLoadingDialog(activity);
        selectAllBox = findViewById(R.id.checkbox_select_all);
        selectAllBox.setOnCheckedChangeListener(new SelectAllChangeListener(this));
        // The adapter, list, dialog and count view are all used by loadData and its callbacks, so
        // they are set up before the first load below.
        countView = findViewById(R.id.tv_count);
        //运营商信息搜索
        loadData(false);
    }
}
