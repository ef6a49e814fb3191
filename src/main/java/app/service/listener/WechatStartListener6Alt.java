package app.service.listener;

import android.view.View;

import com.lib.accessibility.service.AutoWechatAccessibilityService;

import app.util.TextHelper;

public class WechatStartListener6Alt implements View.OnClickListener {
    public final AutoWechatAccessibilityService service;

    public WechatStartListener6Alt(AutoWechatAccessibilityService s) {
        this.service = s;
    }

    @Override
    public void onClick(View v) {
        // Reports likeSuccessCount before the reset below; moving the reset earlier would report
        // zero.
        TextHelper.showDialogAndLog(service.appContext, 6, service.likeSuccessCount, "tag_start", "tag_step");
        service.sleepSeconds(service.delayMs);
        AutoWechatAccessibilityService.running = false;
        service.stepState = 0;
        // All three like and comment counters are cleared so the next run starts from zero.
        service.likeCountTotal = 0;
        service.commentRowCount = 0;
        service.likeSuccessCount = 0;
    }
}
