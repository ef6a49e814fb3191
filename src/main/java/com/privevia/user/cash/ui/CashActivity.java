package com.privevia.user.cash.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.user.adapter.RecyclerAdapter;
import com.privevia.user.api.domain.CashConfigDO;
import com.privevia.user.api.domain.UserDO;
import com.taltazo.keyuanbao.R;

import app.cash.listener.CashCloseListener;
import app.cash.listener.CashConfigCallback;
import app.cash.listener.CashRecordOpenListener;
import app.cash.listener.CashWithdrawCallback;
import app.common.base.util.ToastUtil;
import app.user.UserHelper;
import app.user.net.CashApi;

/**
 * 提现：选一个面额，用金币兑换
 */
public class CashActivity extends BaseActivity {

    public CashConfigDO cashConfig;
    public CashCardAdapter adapter;
    public UserDO user;
    public TextView withdrawButton;

    public class CashCardAdapter extends RecyclerAdapter<CashConfigDO.CashcardDO> {
        @Override
        public int getItemLayoutId(int position, CashConfigDO.CashcardDO card) {
            return R.layout.item_cash_card;
        }

        @Override
        public ViewHolder<CashConfigDO.CashcardDO> createViewHolder(View root, int viewType) {
            return new ViewHolder<CashConfigDO.CashcardDO>(root) {
                @Override
                public void bind(final CashConfigDO.CashcardDO card) {
                    ((TextView) rootView.findViewById(R.id.tv_cash)).setText(card.cash + "元");
                    ((TextView) rootView.findViewById(R.id.tv_goldcoin)).setText(card.goldcoin + "金币");
                    rootView.setSelected(card.isSelected);
                    rootView.setBackgroundColor(card.isSelected ? 0xFFDCEBFF : 0xFFF5F5F5);
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (CashConfigDO.CashcardDO one : items) {
                                one.isSelected = one == card;
                            }
                            notifyDataSetChanged();
                        }
                    });
                }
            };
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        user = UserHelper.getLoginUser();
        if (user == null) {
            ToastUtil.show("请先登录");
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_gold)).setText(String.valueOf(user.getGold()));
        RecyclerView cardList = findViewById(R.id.rv_cash_card);
        cardList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CashCardAdapter();
        cardList.setAdapter(adapter);
        withdrawButton = findViewById(R.id.btn_withdraw);
        findViewById(R.id.iv_close).setOnClickListener(new CashCloseListener(this));
        findViewById(R.id.tv_cash_record).setOnClickListener(new CashRecordOpenListener(this));
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdraw();
            }
        });

        new CashApi().fetchCashConfig(user.id, new CashConfigCallback(this));
    }

    /**
     * 提现是否开放：没开放时按钮不可点
     */
    public void updateOpenState(boolean open) {
        withdrawButton.setEnabled(open);
        withdrawButton.setText(open ? "立即提现" : "暂未开放提现");
    }

    public void withdraw() {
        CashConfigDO.CashcardDO selected = null;
        for (CashConfigDO.CashcardDO card : adapter.items) {
            if (card.isSelected) {
                selected = card;
            }
        }
        if (selected == null) {
            ToastUtil.show("请选择提现金额");
            return;
        }
        ToastUtil.showLoading(this);
        new CashApi().cashWithdraw(user.id, selected, new CashWithdrawCallback(this));
    }
}
