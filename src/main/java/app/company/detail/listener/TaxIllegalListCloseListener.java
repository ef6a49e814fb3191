/*
 * Closes TaxIllegalListActivity when the bound view is clicked, by calling finish on the activity
 * handed to the constructor.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.TaxIllegalListActivity;

// 税收违法列表-关闭点击事件
public class TaxIllegalListCloseListener implements View.OnClickListener {

    private final TaxIllegalListActivity activity;

    public TaxIllegalListCloseListener(TaxIllegalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
