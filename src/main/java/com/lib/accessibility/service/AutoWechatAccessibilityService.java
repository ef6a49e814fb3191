package com.lib.accessibility.service;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.common.base.util.ToastUtil;
import app.model.NumberedText;
import app.service.listener.WechatStartListener1;
import app.service.listener.WechatStartListener10;
import app.service.listener.WechatStartListener12;
import app.service.listener.WechatStartListener2;
import app.service.listener.WechatStartListener4;
import app.service.listener.WechatStartListener5;
import app.service.listener.WechatStartListener6;
import app.service.listener.WechatStartListener6Alt;
import app.support.util.JsonUtils;
import app.ui.dialog2.FloatPermissionDialog;
import app.ui.dialog2.ServiceDialog;
import app.wxtools.WxToolUtils;
import floatui.FloatWindowHelper;

/**
 * 操作微信界面的无障碍服务。页面把任务类型和参数写到静态字段上，然后打开微信。
 * 任务类型：2 扫描标签，3 加群成员，4 加附近的人，5 按号码加好友，6 朋友圈点赞评论，7 朋友圈点赞，
 * 8 微信运动点赞，9 群发消息，10 图文群发，11 扫描群聊，12 收藏转发给好友，13 收藏转发到群，14 好友管理。
 * 结果用 EventBus 发回：NumberedText(1, 名字列表 json) 为扫描到的标签/群，NumberedText(3, "") 为号码已添加。
 */
public class AutoWechatAccessibilityService extends AccessibilityService {

    public static AutoWechatAccessibilityService instance;
    public static int taskType;
    public static boolean running;

    // 好友管理（14）
    public static String friendRemark;
    public static String friendKeyword;
    public static int friendNum;
    public static int friendInterval;
    public static int friendSelectType;
    public static List<String> friendLabels = new ArrayList<>();
    public static List<String> friendNames = new ArrayList<>();

    // 图文群发（10）
    public static int picSelectType;
    public static int picStartIndex;
    public static int picSendNum;
    public static int picPosition;
    public static List<String> picNames = new ArrayList<>();
    public static String picSendText;

    // 其他任务的参数
    public static List<String> taskNames = new ArrayList<>();
    public static String taskText;
    public static String taskRemark;
    public static int taskRemarkType;
    public static int taskNum;
    public static int taskInterval;
    public static int taskStartIndex;
    public static int taskSelectType;
    public static String taskStartTime;
    public static String taskEndTime;

    public boolean stopped = true;
    public Context appContext;
    public int delayMs = 500;
    public int stepState;
    public String currentPage;

    // 任务计数，结束时显示在完成浮窗上
    public int labelAddCount;
    public int groupCount;
    public int likedCount;
    public int selectedCount;
    public int addedFriendCount;
    public int likeSuccessCount;
    public int likeCountTotal;
    public int commentRowCount;
    public int finishedCount;
    public int massSendIndex;

    public static AutoWechatAccessibilityService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // 记下微信当前的页面，停止时不处理
        if (stopped || event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            return;
        }
        currentPage = String.valueOf(event.getClassName());
    }

    @Override
    public void onInterrupt() {
        stopped = true;
    }

    /**
     * 等待 ms 毫秒
     */
    public void sleepSeconds(long ms) {
        SystemClock.sleep(ms);
    }

    /**
     * 开始任务前的检查：悬浮窗权限、无障碍服务是否开启。没有权限时弹出对应的对话框并返回 null。
     */
    public static AutoWechatAccessibilityService prepareTask(Activity activity, int type,
                                                             FloatPermissionDialog.FloatPermissionCallback floatCallback,
                                                             ServiceDialog.ServiceOpenCallback serviceCallback) {
        if (!WxToolUtils.hasFloatPermission(activity)) {
            FloatPermissionDialog dialog = new FloatPermissionDialog(activity);
            dialog.callback = floatCallback;
            dialog.build().show();
            return null;
        }
        WxToolUtils.putWxToolsInt(activity, "sp_open_type", type);
        if (!WxToolUtils.isAccessibilityServiceEnabled(activity)) {
            ServiceDialog dialog = new ServiceDialog(activity);
            dialog.callback = serviceCallback;
            dialog.build().show();
            return null;
        }
        if (instance == null) {
            ToastUtil.show("无障碍服务未运行，请重新开启");
        }
        return instance;
    }

    /**
     * 参数写好后开始任务：显示开始浮窗，打开微信
     */
    public void startTask(Activity activity, int type) {
        taskType = type;
        stepState = 0;
        running = true;
        stopped = false;
        FloatWindowHelper.showStartFloat(activity, type);
        WxToolUtils.openWeChatLauncher(activity);
    }

    /**
     * 开始浮窗上“停止”按钮的监听，按任务类型显示对应的完成浮窗并清零计数
     */
    public View.OnClickListener stopListener() {
        switch (taskType) {
            case 2:
                return new WechatStartListener1(this);
            case 7:
                return new WechatStartListener2(this);
            case 3:
            case 4:
            case 5:
                return new WechatStartListener5(this);
            case 6:
                return new WechatStartListener6(this);
            case 8:
                return new WechatStartListener6Alt(this);
            case 9:
            case 10:
                return new WechatStartListener10(this);
            case 11:
            case 13:
                return new WechatStartListener12(this);
            default:
                return new WechatStartListener4(this);
        }
    }

    /**
     * 扫描到的标签名或群名发给选择页面
     */
    public void reportNames(List<String> names) {
        EventBus.getDefault().post(new NumberedText(1, JsonUtils.toJson(names)));
    }

    /**
     * 一个标签下的好友，按标签名保存，供好友管理和图文群发展开标签
     */
    public void saveLabelFriends(String label, List<String> friends) {
        WxToolUtils.putWxToolsString(appContext, label, JsonUtils.toJson(friends));
    }

    /**
     * 选中的号码已加完，通知号码列表删掉它们
     */
    public void reportAdded() {
        EventBus.getDefault().post(new NumberedText(3, ""));
    }
}
