/*
 * Copies the stored ID to the clipboard, shows a toast, then calls WxToolUtils.openWeChatLauncher
 * with the merchant details activity.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.MerchantDetailsActivity;

import app.common.PermissionHelper;
import app.core.base.config.AppConfig;
import app.common.base.util.ToastUtil;
import app.wxtools.WxToolUtils;

/**
 * 复制微信号
 * 来源于 MerchantDetailsActivity
 */
public class WechatCopyListener implements View.OnClickListener {
    public final MerchantDetailsActivity activity;
    public final String wechatId;

    public WechatCopyListener(MerchantDetailsActivity activity, String wechatId) {
        this.activity = activity;
        this.wechatId = wechatId;
    }

    @Override
    public void onClick(View view) {
        // The copy uses the application-wide AppConfig.context rather than the activity, and it
        // runs before the launcher call.
        PermissionHelper.copyToClipboard(AppConfig.context, wechatId);
        ToastUtil.show("微信号已经复制");
        WxToolUtils.openWeChatLauncher(activity);
    }
}
