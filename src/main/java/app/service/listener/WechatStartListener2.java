package app.service.listener;

import android.view.View;

import com.lib.accessibility.service.AutoWechatAccessibilityService;

import app.util.TextHelper;

public class WechatStartListener2 implements View.OnClickListener {
    public final AutoWechatAccessibilityService service;

    public WechatStartListener2(AutoWechatAccessibilityService s) {
        this.service = s;
    }

    @Override
    public void onClick(View v) {
        // Reports likedCount before the reset below; moving the reset earlier would report zero.
        TextHelper.showDialogAndLog(service.appContext, 2, service.likedCount, "tag_start", "tag_step");
        service.sleepSeconds(service.delayMs);
        // running is static, so this stops the run for every service instance.
        AutoWechatAccessibilityService.running = false;
        service.stepState = 0;
        service.likedCount = 0;
    }
}
