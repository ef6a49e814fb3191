/*
 * Closes IllegalListActivity when the bound view is clicked, by calling finish on the activity
 * given to the constructor.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.IllegalListActivity;

/**
 * 违法列表-关闭点击事件管理
 */
public class IllegalListCloseListener implements View.OnClickListener {

    private final IllegalListActivity activity;

    public IllegalListCloseListener(IllegalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
