package com.privevia.user.cash.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.user.adapter.RecyclerAdapter;
import com.privevia.user.api.domain.CashRecordDO;
import com.taltazo.keyuanbao.R;

import app.cash.listener.CashRecordCallback;
import app.cash.listener.CashRecordCloseListener;
import app.user.UserHelper;
import app.user.net.CashApi;

/**
 * 提现记录
 */
public class CashRecordActivity extends BaseActivity {

    public CashRecordAdapter adapter;

    /**
     * 一条提现记录：金额、金币、时间、状态（0 审核中，1 已到账，其他 未通过）
     */
    public static class CashRecordAdapter extends RecyclerAdapter<CashRecordDO> {
        @Override
        public int getItemLayoutId(int position, CashRecordDO record) {
            return R.layout.item_cash_record;
        }

        @Override
        public ViewHolder<CashRecordDO> createViewHolder(View root, int viewType) {
            return new ViewHolder<CashRecordDO>(root) {
                @Override
                public void bind(CashRecordDO record) {
                    ((TextView) rootView.findViewById(R.id.tv_cash)).setText("提现" + record.apply_cash + "元");
                    ((TextView) rootView.findViewById(R.id.tv_goldcoin)).setText("-" + record.apply_gold + "金币");
                    ((TextView) rootView.findViewById(R.id.tv_time)).setText(record.create_time);
                    ((TextView) rootView.findViewById(R.id.tv_status)).setText(
                            record.status == 0 ? "审核中" : record.status == 1 ? "已到账" : "未通过");
                }
            };
        }
    }

    /**
     * 取当前用户的提现记录，结果是 List<CashRecordDO>
     */
    public static void loadRecords(CashApi.MessageCallback callback) {
        if (UserHelper.getLoginUser() == null) {
            return;
        }
        new CashApi().fetchCashRecords(UserHelper.getLoginUser().id, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_record);
        RecyclerView list = findViewById(R.id.rv_cash_record);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CashRecordAdapter();
        list.setAdapter(adapter);
        findViewById(R.id.iv_close).setOnClickListener(new CashRecordCloseListener(this));
        loadRecords(new CashRecordCallback(this));
    }
}
