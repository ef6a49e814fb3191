/*
 * Closes StockPledgeListActivity when the bound view is clicked, by calling finish on the activity
 * handed to the constructor.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.StockPledgeListActivity;

// 股权出质列表-关闭点击事件
public class StockPledgeListCloseListener implements View.OnClickListener {

    private final StockPledgeListActivity activity;

    public StockPledgeListCloseListener(StockPledgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
