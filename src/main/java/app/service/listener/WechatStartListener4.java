package app.service.listener;

import android.view.View;

import com.lib.accessibility.service.AutoWechatAccessibilityService;

import app.util.TextHelper;

public class WechatStartListener4 implements View.OnClickListener {
    public final AutoWechatAccessibilityService service;

    public WechatStartListener4(AutoWechatAccessibilityService s) {
        this.service = s;
    }

    @Override
    public void onClick(View v) {
        // Reports the current selectedCount before it is reset below.
        TextHelper.showDialogAndLog(service.appContext, 4, service.selectedCount, "tag_start", "tag_step");
        service.sleepSeconds(service.delayMs);
        // running is static, so this stops the run for every service instance.
        AutoWechatAccessibilityService.running = false;
        service.stepState = 0;
        service.selectedCount = 0;
    }
}
