/*
 * Closes StockPledgeDetailActivity when the bound view is clicked, by calling finish on the
 * activity handed to the constructor.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.StockPledgeDetailActivity;

// 股权出质详情-关闭点击事件
public class StockPledgeDetailCloseListener implements View.OnClickListener {

    private final StockPledgeDetailActivity activity;

    public StockPledgeDetailCloseListener(StockPledgeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
