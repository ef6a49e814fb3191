/*
 * Back button handler for the result screen: a click finishes the CashResultActivity given at
 * construction, the same action the done button takes.
 */
package app.cash.listener;

import android.view.View;

import com.privevia.user.cash.ui.CashResultActivity;

/**
 * @title: CashResultBackListener
 * @description: 返回按钮
 */
public class CashResultBackListener implements View.OnClickListener {
    public final CashResultActivity activity;

    public CashResultBackListener(CashResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
