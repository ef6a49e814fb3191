package com.lib.accessibility.service;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.MainActivity;
import com.taltazo.keyuanbao.ui.Results;
import com.taltazo.keyuanbao.ui.WxPlugActivity;
import com.tencent.mm.WeChatStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import app.floating.EasyFloat;
import backend.BackendRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the toolbox opened from the home tab, the two permissions, and the Android system's part
 * between the accessibility service and the WeChat stand-in (WeChat launched, its view tree handed to the service
 * as accessibility nodes whose actions reach the views, and an event after each step).
 */
public class WechatHost {

    /** The toolbox hub, opened from the home tab's WeChat entry (shown when the app config's wechat_plug is "1", as the backend's is). */
    public static WxPlugActivity toolbox(BackendRule backend) throws Exception {
        BackendRule.loadAppConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabHost.setCurrentTab(3);
        idle();
        main.findViewById(R.id.iv_wechat_plug).performClick();
        return BackendRule.follow(WxPlugActivity.class);
    }

    /** A toolbox screen, opened from the hub by its entry. */
    public static <T extends android.app.Activity> T screen(BackendRule backend, int entry, Class<T> type) throws Exception {
        toolbox(backend).findViewById(entry).performClick();
        return BackendRule.follow(type);
    }

    /** Overlay permission and the app's accessibility service switched on or off in the system settings. */
    public static void permissions(boolean overlay, boolean accessibility) {
        ShadowSettings.setCanDrawOverlays(overlay);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                accessibility ? "com.taltazo.keyuanbao/" + AutoWechatAccessibilityService.class.getName() : "");
    }

    /** Both permissions on, WeChat installed, the service connected; returns the service. */
    public static AutoWechatAccessibilityService ready() {
        permissions(true, true);
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);
        return Robolectric.setupService(AutoWechatAccessibilityService.class);
    }

    /** The app launched WeChat: the stand-in is started. */
    public static WeChatStandIn launched() {
        Intent launch = Results.next(i -> i.getComponent() != null && "com.tencent.mm".equals(i.getComponent().getPackageName()));
        assertEquals("WeChat opened", "com.tencent.mm", launch == null ? null : launch.getComponent().getPackageName());
        return new WeChatStandIn(RuntimeEnvironment.getApplication());
    }

    /** WeChat launched, the service carries the task out in it to the end. */
    public static WeChatStandIn run() {
        WeChatStandIn wechat = launched();
        events(wechat, 500);
        assertEquals("task finished", 0, AutoWechatAccessibilityService.taskType);
        return wechat;
    }

    /** Up to count rounds of: the window's content to the service, then an event from WeChat. */
    public static void events(WeChatStandIn wechat, int count) {
        AutoWechatAccessibilityService service = AutoWechatAccessibilityService.getInstance();
        for (int i = 0; i < count && AutoWechatAccessibilityService.taskType != 0; i++) {
            shadowOf(service).setRootInActiveWindow(node(wechat));
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            event.setPackageName("com.tencent.mm");
            service.onAccessibilityEvent(event);
            idle();
        }
    }

    /** A view as the accessibility node the system gives the service; the stand-in's tags are its view ids. */
    static AccessibilityNodeInfo node(View view) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(view);
        node.setClassName(view.getClass().getName());
        node.setContentDescription(view.getContentDescription());
        node.setClickable(view.isClickable());
        if (view instanceof TextView) {
            node.setText(((TextView) view).getText());
        }
        if (view.getTag() instanceof String) {
            node.setViewIdResourceName("com.tencent.mm:id/" + view.getTag());
        }
        shadowOf(node).setOnPerformActionListener(view::performAccessibilityAction);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shadowOf(node).addChild(node(((ViewGroup) view).getChildAt(i)));
        }
        return node;
    }

    /** The text of a float on screen ("tag_start" or "tag_finish"), or null when none is shown. */
    public static String floatText(String tag) {
        View view = EasyFloat.getFloatView(tag);
        return view == null ? null : ((TextView) view.findViewById("tag_start".equals(tag) ? R.id.tv_float_task : R.id.tv_float_result)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
