package com.taltazo.keyuanbao.ui;

import app.common.base.util.ToastUtil;
import app.listener.CompanyExportMenuListener;
import app.listener.CompanyResultCloseClickListener;
import app.listener.CompanyResultRefreshListener;
import app.listener.CompanyResultSelectAllListener;
import app.listener.CustomDataDialogListener;
import app.ui.widget.TextLoadingDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.CompanyDO;
import com.taltazo.keyuanbao.api.CompanyPageResultDO;
import com.taltazo.keyuanbao.ui.company_detail.SearchCompanyDetailActivity;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.assemble.widget.RefreshNewRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Company search results for one search_param JSON (a FilterParamJsonDO), page by page from
 * /basetuoke/searchCompanyGongshang: pull to refresh, load more, select rows for the action menu
 * (SMS, contacts, e-mail, Excel of the whole result, WeChat). A row opens the company detail.
 */
public class CompanySearchResultNew2Activity extends AppCompatActivity {

    public static final String EXTRA_PARAMS = "extra_search_param";

    public Activity context;
    public TextLoadingDialog loadingDialog;
    public String params;
    public int page = 0;
    public RefreshNewRecyclerView listView;
    public ListAdapter resultAdapter;
    public CheckBox selectAllBox;
    public TextView countView;

    public static void start(Context context, String json) {
        Intent intent = new Intent(context, CompanySearchResultNew2Activity.class);
        intent.putExtra(EXTRA_PARAMS, json);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_search_result);
        context = this;
        params = getIntent().getStringExtra(EXTRA_PARAMS);
        if (TextUtils.isEmpty(params)) {
            finish();
            return;
        }
        loadingDialog = new TextLoadingDialog(this);
        findViewById(R.id.iv_back).setOnClickListener(new CompanyResultCloseClickListener(this));
        findViewById(R.id.iv_shujudingzhi).setOnClickListener(new CustomDataDialogListener(this));
        findViewById(R.id.iv_menu).setOnClickListener(new CompanyExportMenuListener(this));
        countView = findViewById(R.id.tv_count);
        selectAllBox = findViewById(R.id.checkbox_select_all);
        selectAllBox.setOnCheckedChangeListener(new CompanyResultSelectAllListener(this));
        listView = findViewById(R.id.refreshNewRecyclerView);
        resultAdapter = new ListAdapter(this);
        listView.setAdapter(resultAdapter, new LinearLayoutManager(this));
        listView.setOnRefreshListener(new CompanyResultRefreshListener(this));
        loadingDialog.setMessage("搜索中");
        loadingDialog.show();
        loadData(false);
    }

    /**
     * Fetches page `page`; a load-more appends it, otherwise it replaces the rows.
     */
    public void loadData(final boolean isLoadMore) {
        new Api().searchCompanyGongshang(params, page, new Api.Callback<CompanyPageResultDO>() {
            @Override
            public void onSuccess(CompanyPageResultDO data) {
                loadingDialog.dismiss();
                listView.finishRefresh();
                List<CompanyDO> list = data == null || data.list == null ? new ArrayList<CompanyDO>() : data.list;
                if (isLoadMore) {
                    resultAdapter.addDataList(list);
                } else {
                    resultAdapter.setDataList(list);
                }
                countView.setText("共" + (data == null ? 0 : data.totalSize) + "条");
                boolean more = data != null && page + 1 < data.totalpage;
                listView.setFooterStatus(more ? RefreshNewRecyclerView.FOOTER_HAVE_MORE : RefreshNewRecyclerView.FOOTER_NO_MORE);
            }

            @Override
            public void onFial(int code, String msg) {
                loadingDialog.dismiss();
                listView.finishRefresh();
                if (isLoadMore) {
                    page--;
                }
                listView.setFooterStatus(RefreshNewRecyclerView.FOOTER_HAVE_MORE);
                ToastUtil.show(msg);
            }
        });
    }

    public class ListAdapter extends RefreshNewRecyclerView.RefreshListAdapter<CompanyDO> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_company_result;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final CompanyDO item = dataList.get(position);
            ((TextView) holder.getView(R.id.tv_company_name)).setText(item.company_name);
            ((TextView) holder.getView(R.id.tv_legal_person)).setText("法人：" + (item.legal_person == null ? "" : item.legal_person));
            ((TextView) holder.getView(R.id.tv_reg_money)).setText("注册资本：" + (item.reg_money == null ? "" : item.reg_money) + (item.reg_money_unit == null ? "" : item.reg_money_unit));
            ((TextView) holder.getView(R.id.tv_start_date)).setText("成立日期：" + (item.start_date == null ? "" : item.start_date));
            ((TextView) holder.getView(R.id.tv_open_status)).setText(item.open_status);
            ((TextView) holder.getView(R.id.tv_phone)).setText(item.telephone);
            ((TextView) holder.getView(R.id.tv_address)).setText(item.reg_address);
            CheckBox checkBox = holder.getView(R.id.checkbox);
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isSelect);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.isSelect = isChecked;
                }
            });
            holder.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SearchCompanyDetailActivity.class);
                    intent.putExtra("extra_company_name", item.company_name);
                    intent.putExtra("extra_province_code", String.valueOf(item.province_code));
                    startActivity(intent);
                }
            });
        }

        public List<CompanyDO> getSelectedItems() {
            List<CompanyDO> selected = new ArrayList<>();
            for (CompanyDO item : dataList) {
                if (item.isSelect) {
                    selected.add(item);
                }
            }
            return selected;
        }
    }
}
