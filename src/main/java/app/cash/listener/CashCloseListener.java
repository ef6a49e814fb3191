/*
 * Click handler that closes the cash screen: any click on the attached view finishes the
 * CashActivity given at construction.
 */
package app.cash.listener;

import android.view.View;

import com.privevia.user.cash.ui.CashActivity;

/**
 * @title: CashCloseListener
 * @description: 关闭按钮监听
 */
public class CashCloseListener implements View.OnClickListener {
    public final CashActivity activity;

    public CashCloseListener(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
