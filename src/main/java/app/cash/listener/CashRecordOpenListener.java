/*
 * Click handler on the cash screen that opens CashRecordActivity with an explicit intent.
 * CashActivity is not finished, so it stays underneath and is shown again when the record screen
 * closes.
 */
package app.cash.listener;

import android.content.Intent;
import android.view.View;

import com.privevia.user.cash.ui.CashActivity;
import com.privevia.user.cash.ui.CashRecordActivity;

/**
 * @title: CashRecordOpenListener
 * @description: 启动提现记录页面的监听
 */
public class CashRecordOpenListener implements View.OnClickListener {
    public final CashActivity activity;

    public CashRecordOpenListener(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, CashRecordActivity.class));
    }
}
