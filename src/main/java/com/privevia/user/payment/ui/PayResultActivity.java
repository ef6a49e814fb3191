/*
 * Shows the screen PayActivity opens after a successful payment. Leaving it by back or by the
 * go-main button calls onCancel on PayActivity's static listener.
 */
package com.privevia.user.payment.ui;

import app.common.base.util.ToastUtil;

import android.os.Bundle;
import android.view.View;

import com.taltazo.keyuanbao.R;
import com.privevia.assemble.base.BaseActivity;

public class PayResultActivity extends BaseActivity implements View.OnClickListener {
    public View goMainButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ToastUtil.setupStatusBar(this);
        goMainButton = findViewById(R.id.go_main);
        goMainButton.setOnClickListener(this);
    }


    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing when the listener is told.
        super.onBackPressed();
        if (PayActivity.listener != null) {
            PayActivity.listener.onCancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // onSuccess was already sent before this screen opened, so leaving here reports onCancel.
        if (PayActivity.listener != null) {
            PayActivity.listener.onCancel();
        }
        finish();
    }

}
