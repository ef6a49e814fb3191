package app.service.listener;

import android.view.View;

import com.lib.accessibility.service.AutoWechatAccessibilityService;

import app.util.TextHelper;

public class WechatStartListener10 implements View.OnClickListener {
    public final AutoWechatAccessibilityService service;

    public WechatStartListener10(AutoWechatAccessibilityService s) {
        this.service = s;
    }

    @Override
    public void onClick(View v) {
        // Reports finishedCount before the reset below; moving the reset earlier would report
        // zero.
        TextHelper.showDialogAndLog(service.appContext, 10, service.finishedCount, "tag_start", "tag_step");
        service.sleepSeconds(service.delayMs);
        // running is static, so this stops the run for every service instance.
        AutoWechatAccessibilityService.running = false;
        service.stepState = 0;
        service.massSendIndex = 0;
        service.finishedCount = 0;
    }
}
