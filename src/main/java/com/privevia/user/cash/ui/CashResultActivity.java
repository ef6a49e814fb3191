package com.privevia.user.cash.ui;

import android.os.Bundle;

import com.privevia.assemble.base.BaseActivity;
import com.taltazo.keyuanbao.R;

import app.cash.listener.CashResultBackListener;
import app.cash.listener.CashResultDoneListener;

/**
 * 提现申请已提交
 */
public class CashResultActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_result);
        findViewById(R.id.iv_back).setOnClickListener(new CashResultBackListener(this));
        findViewById(R.id.btn_done).setOnClickListener(new CashResultDoneListener(this));
    }
}
