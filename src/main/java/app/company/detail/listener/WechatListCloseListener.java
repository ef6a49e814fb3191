/*
 * Closes WechatListActivity when the bound view is clicked, by calling finish on the activity
 * given to the constructor.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.WechatListActivity;

// 微信公众号列表-关闭事件管理
public class WechatListCloseListener implements View.OnClickListener {

    private final WechatListActivity activity;

    public WechatListCloseListener(WechatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
