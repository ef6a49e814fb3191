/*
 * Closes LimitHighPayListActivity when the bound view is clicked, by calling finish on the
 * activity passed to the constructor.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.LimitHighPayListActivity;

// 限制高消费列表-关闭点击事件
public class LimitHighPayListCloseListener implements View.OnClickListener {

    private final LimitHighPayListActivity activity;

    public LimitHighPayListCloseListener(LimitHighPayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
