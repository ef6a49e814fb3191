/*
 * Click handler that finishes the CashRecordActivity it was built with, which closes the record
 * screen on any click of the attached view.
 */
package app.cash.listener;

import android.view.View;

import com.privevia.user.cash.ui.CashRecordActivity;

/**
 * @title: CashRecordCloseListener
 * @description: 关闭按钮监听
 */
public class CashRecordCloseListener implements View.OnClickListener {
    public final CashRecordActivity activity;

    public CashRecordCloseListener(CashRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
