/*
 * Done button handler for the result screen: a click finishes the CashResultActivity given at
 * construction, the same action the back button takes.
 */
package app.cash.listener;

import android.view.View;

import com.privevia.user.cash.ui.CashResultActivity;

/**
 * @title: CashResultDoneListener
 * @description: 完成按钮
 */
public class CashResultDoneListener implements View.OnClickListener {
    public final CashResultActivity activity;

    public CashResultDoneListener(CashResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
