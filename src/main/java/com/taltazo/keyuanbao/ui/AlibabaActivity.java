/*
 * Runs a paged keyword search for company records through Api.fetchCompanyAlibaba and lists the
 * results with a checkbox per row. Listener objects given this activity drive back, export,
 * select-all, the only-phone filter, search from the keyboard action and pull-to-refresh. search
 * reads the keyword box and the shared onlyPhoneSearch and currentPage fields. Each non-null
 * response updates the total count, replaces or extends the adapter rows, sets the list footer and
 * inserts a history entry through greenDAO. When opened with a HistoryDO extra, both the saved
 * keyword and the phone filter are restored before a replacing search starts.
 */
package com.taltazo.keyuanbao.ui;

import app.db.DialRecordManager;
import app.listener.AlibabaRefreshListener;
import app.listener.AlibabaSearchActionListener;
import app.listener.AlibabaSelectAllListener;
import app.listener.AlibabaCheckedListener;
import app.listener.AlibabaExportClickListener;
import app.listener.CloseAlibabaClickListener;
import app.main.core.util.TimeUtil;
import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.AlibabaDO;
import com.taltazo.keyuanbao.api.AlibabaPageResultDO;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.HistoryDO;
import com.taltazo.keyuanbao.greendao.HistoryEntity;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.assemble.widget.RefreshNewRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AlibabaActivity extends AppCompatActivity {

    public static final int NO_FLAGS = 0;

    /**
     * Same object as this; row click handlers use it as the Context that starts the detail screen.
     */
    public AlibabaActivity activity;
    public HistoryDO history;
    public ListAdapter adapter;

    public RefreshNewRecyclerView listView;
    public CheckBox selectAllCheck;
    public CheckBox onlyPhoneCheck;
    public EditText searchInput;
    public TextView countView;

    /**
     * Sent with each request as 1 when true and 0 when false; it defaults to false.
     */
    public boolean onlyPhoneSearch;
    /**
     * Page number sent with each request; as an int field it starts at 0, and this class only
     * changes it by decrementing after a failed load-more.
     */
    public int currentPage;

    public TextLoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alibaba);
        ToastUtil.init(this);

        activity = this;
        findViewById(R.id.iv_back).setOnClickListener(new CloseAlibabaClickListener(this));
        findViewById(R.id.iv_menu).setOnClickListener(new AlibabaExportClickListener(this));
        selectAllCheck = findViewById(R.id.checkbox_select);
        selectAllCheck.setOnCheckedChangeListener(new AlibabaSelectAllListener(this));
        countView = findViewById(R.id.tv_count);
        onlyPhoneCheck = findViewById(R.id.checkbox_onlypphone);
        onlyPhoneCheck.setOnCheckedChangeListener(new AlibabaCheckedListener(this));
        searchInput = findViewById(R.id.et_search);
        searchInput.setOnEditorActionListener(new AlibabaSearchActionListener(this));
        listView = findViewById(R.id.refreshNewRecyclerView);
        adapter = new ListAdapter(this);
        listView.setAdapter(adapter, new LinearLayoutManager(this));
        listView.setOnRefreshListener(new AlibabaRefreshListener(this));
        loadingDialog = new TextLoadingDialog(this);
        loadingDialog.setMessage("采集中");

        Intent intent = getIntent();
        history = (HistoryDO) intent.getSerializableExtra("extra_history");
        if (history != null){
            searchInput.setText(history.alibaba_keyword);
            // The flag is restored before search runs, so the first request uses the saved filter.
            onlyPhoneSearch = history.alibaba_isOnlySearchPhone;
            search(false);
        }

    }

    /**
     * isLoadMore true appends the page to the current rows. False replaces them.
     */
    public final void search(final boolean isLoadMore){
        final String keyword = searchInput.getText().toString();
        // An empty keyword shows a toast and sends no request; the loading dialog is not shown, so
        // there is nothing to dismiss.
        if (TextUtils.isEmpty(keyword)){
            ToastUtil.show("请输入关键词");
            return;
        }

        loadingDialog.setMessage("采集中");
        loadingDialog.show();

        int onlyPhone = onlyPhoneSearch ? 1 : 0;

        new Api().fetchCompanyAlibaba(keyword, currentPage, onlyPhone, new Api.Callback() {
            @Override
            public void onFial(int code, String msg) {
                // Both callbacks dismiss the dialog and stop the refresh indicator, so the screen
                // leaves its loading state on failure as well as on success.
                loadingDialog.dismiss();
                listView.stopRefresh();
                // a failed load-more is asked for again on the next try
                if (isLoadMore) {
                    // Example: if currentPage was raised from 2 to 3 before search(true) and the
                    // request fails, it returns to 2, so the next load-more asks for page 3 again.
                    currentPage--;
                }
                // After a failure the footer offers more rows, so the user can trigger the load
                // again.
                listView.setFooterStatus(RefreshNewRecyclerView.FOOTER_HAVE_MORE);
                ToastUtil.show(msg);
            }

            @Override
            public void onSuccess(Object data) {
                AlibabaPageResultDO pageResult = (AlibabaPageResultDO) data;

                loadingDialog.dismiss();
                listView.stopRefresh();
                // A null result only dismisses the dialog and stops refreshing; rows, count,
                // footer and history stay as they were.
                if (pageResult != null){
                    listView.setLoadMoreEnable(true);
                    countView.setText(String.valueOf(pageResult.totalSize));

                    if (isLoadMore){
                        adapter.addItems(pageResult.list);
                    }else{
                        adapter.setItems(pageResult.list);
                    }

                    // Example: currentPage 5 with totalpage 4 shows no more; currentPage 4 with
                    // totalpage 4 still shows more.
                    if (currentPage > pageResult.totalpage){
                        listView.setFooterStatus(RefreshNewRecyclerView.FOOTER_NO_MORE);
                    }else{
                        listView.setFooterStatus(RefreshNewRecyclerView.FOOTER_HAVE_MORE);
                    }

                    // History is written on every non-null success, load-more pages included, so
                    // repeating a search adds another entry; no existing entry is checked.
                    HistoryEntity entity = new HistoryEntity();
                    entity.setType("search_alibaba");
                    // This local shadows the history field, so the launch extra is left unchanged.
                    HistoryDO history = new HistoryDO();
                    history.alibaba_isOnlySearchPhone = onlyPhoneSearch;
                    history.alibaba_keyword = keyword;
                    entity.setValue(history);
                    org.greenrobot.greendao.AbstractDao historyDao = DialRecordManager.getInstance().daoSession.historyDao;
                    entity.setCreate_time(TimeUtil.currentTime());
                    historyDao.insert(entity);

                }
            }
        });
    }

    /**
     * Binds AlibabaDO rows from the inherited dataList to item_alibaba; each item's isSelect flag
     * holds its checkbox state, which getSelectedItems reads back.
     */
    public class ListAdapter extends RefreshNewRecyclerView.RefreshListAdapter<AlibabaDO> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alibaba;
        }

        @Override
        public void onBindItem(SuperViewHolder holder, final int position) {
            final AlibabaDO item = dataList.get(position);

            TextView companyView = holder.getView(R.id.tv_company);
            companyView.setText(item.company);
            TextView nameView = holder.getView(R.id.tv_person);
            // The list row shows member as the name and mobilephone as the phone; the fixed-line
            // phone appears only on the detail screen.
            nameView.setText(item.member);
            TextView phoneView = holder.getView(R.id.tv_phone);
            phoneView.setText(item.mobilephone);
            TextView addrView = holder.getView(R.id.tv_addr);
            addrView.setText(item.address);

            final CheckBox checkBox = holder.getView(R.id.checkbox);
            // The old listener is cleared first because views are recycled; otherwise setChecked
            // would write this row's state into whichever item the view showed before.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isSelect);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.isSelect = isChecked;
                }
            });

            View itemView = holder.getView(R.id.itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = AlibabaActivity.this.activity;
                    AlibabaDO o = item;
                    int number = AlibabaDetailActivity.NO_FLAGS;
                    Intent starter = new Intent(context, AlibabaDetailActivity.class);
                    // AlibabaDetailActivity reads the item under "extra_alibaba" and finishes
                    // itself if it is missing.
                    starter.putExtra("extra_alibaba", o);
                    context.startActivity(starter);
                }
            });
        }

        /**
         * Returns a new list holding the items with isSelect true, in display order; it is empty
         * when none are checked, and the items themselves are the adapter's own objects.
         */
        public List<AlibabaDO> getSelectedItems(){
            List<AlibabaDO> items = dataList;
            List<AlibabaDO> res = new ArrayList<>();
            for (AlibabaDO item : items) {
                if (item.isSelect){
                    res.add(item);
                }
            }
            return res;
        }

    }

}
