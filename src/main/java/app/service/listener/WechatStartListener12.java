package app.service.listener;

import android.view.View;

import com.lib.accessibility.service.AutoWechatAccessibilityService;

import app.util.TextHelper;

public class WechatStartListener12 implements View.OnClickListener {
    public final AutoWechatAccessibilityService service;

    public WechatStartListener12(AutoWechatAccessibilityService s) {
        this.service = s;
    }

    @Override
    public void onClick(View v) {
        // Reports groupCount before the reset below; moving the reset earlier would report zero.
        TextHelper.showDialogAndLog(service.appContext, 12, service.groupCount, "tag_start", "tag_step");
        service.sleepSeconds(service.delayMs);
        // running is static, so this stops the run for every service instance.
        AutoWechatAccessibilityService.running = false;
        service.stepState = 0;
        service.groupCount = 0;
    }
}
