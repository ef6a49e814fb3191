package com.lib.accessibility.service;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    public boolean stopped;
    public Context appContext;
    public int delayMs = 500;
    public int stepState;
    public String currentPage;

    // 本轮任务的进度：已处理的行、扫描到的名字、当前处理的对象
    public static final String WECHAT = "com.tencent.mm";
    public static final String ID_TITLE = "com.tencent.mm:id/title";
    public static final String ID_LIST = "com.tencent.mm:id/list";
    public static final List<String> TABS = Arrays.asList("微信", "通讯录", "发现", "我");
    public int runType;
    public Set<String> done = new HashSet<>();
    public List<String> names = new ArrayList<>();
    public List<String> found = new ArrayList<>();
    public List<String> added = new ArrayList<>();
    public String target;
    public int index;
    public int seen;
    public boolean ended;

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
        if (stopped || !WECHAT.equals(String.valueOf(event.getPackageName()))) {
            return;
        }
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            currentPage = String.valueOf(event.getClassName());
        }
        if (taskType != runType) {
            // 页面写好参数后的第一个事件：新的一轮任务
            runType = taskType;
            running = taskType != 0;
            done.clear();
            names.clear();
            found.clear();
            added.clear();
            target = null;
            index = 0;
            seen = 0;
            ended = false;
            stepState = 0;
        } else if (!running) {
            // 浮窗上的“停止”或任务结束后不再操作
            taskType = 0;
            runType = 0;
        }
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (taskType != 0 && root != null) {
            step(root, text(find(root, ID_TITLE)));
        }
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

    /**
     * 任务结束：按任务类型显示完成浮窗（数量）并清零计数，之后不再操作微信
     */
    public void finish() {
        View.OnClickListener listener = stopListener();
        taskType = 0;
        runType = 0;
        listener.onClick(null);
    }

    /**
     * 本轮任务的一步：看微信当前页面（标题），找到任务要操作的节点，点击、输入或滚动
     */
    public void step(AccessibilityNodeInfo root, String title) {
        switch (taskType) {
            case 2:
                scanLabels(root, title);
                break;
            case 11:
                if (!home(root, title, "通讯录", "群聊") && "群聊".equals(title) && !collect(root, names)) {
                    groupCount = names.size();
                    reportNames(names);
                    finish();
                }
                break;
            case 5:
                addNumbers(root, title);
                break;
            case 3:
            case 4:
                addPeople(root, title);
                break;
            case 6:
            case 7:
                likeMoments(root, title);
                break;
            case 8:
                likeSport(root, title);
                break;
            case 12:
            case 13:
                forwardFavorite(root, title);
                break;
            default:
                eachFriend(root, title);
        }
    }

    /**
     * 扫描标签（2）：通讯录 - 标签，逐个打开标签记下其中的好友，最后发回标签名
     */
    public void scanLabels(AccessibilityNodeInfo root, String title) {
        if (home(root, title, "通讯录", "标签")) {
            return;
        }
        if ("标签".equals(title)) {
            AccessibilityNodeInfo row = nextRow(root);
            if (row != null) {
                target = rowText(row);
                names.add(target);
                found.clear();
                click(row);
            } else if (ended) {
                labelAddCount = names.size();
                reportNames(names);
                finish();
            }
        } else if (!title.equals(target)) {
            back(root);
        } else if (!collect(root, found)) {
            saveLabelFriends(target, new ArrayList<>(found));
            back(root);
        }
    }

    /**
     * 按号码加好友（5）：添加朋友 - 搜索号码 - 添加到通讯录 - 填验证消息和备注 - 发送，逐个号码进行
     */
    public void addNumbers(AccessibilityNodeInfo root, String title) {
        if (stepState == 2) {
            stepState = 0;
            index++;
            sleepSeconds(taskInterval * 1000L);
        }
        if (index >= taskNames.size()) {
            saveAdded();
            reportAdded();
            finish();
            return;
        }
        String number = taskNames.get(index);
        if (TABS.contains(title)) {
            click(root, "更多功能按钮");
        } else if ("更多".equals(title)) {
            click(root, "添加朋友");
        } else if ("添加朋友".equals(title)) {
            AccessibilityNodeInfo edit = find(root, "微信号/手机号");
            if (!number.equals(text(edit))) {
                type(edit, number);
            } else if (find(root, "该用户不存在") != null) {
                stepState = 2;
                addNumbers(root, title);
            } else {
                click(root, "搜索：" + number);
            }
        } else if ("详细资料".equals(title)) {
            if (stepState != 0 || !click(root, "添加到通讯录")) {
                stepState = 2;
                back(root);
            }
        } else if ("申请添加朋友".equals(title)) {
            request(root, taskText, taskRemarkType == 1 ? number : taskRemarkType == 2 ? taskRemark : null);
            added.add(number);
            addedFriendCount++;
            stepState = 1;
        } else {
            back(root);
        }
    }

    /**
     * 加过的号码放到“已添加”列表的前面
     */
    public void saveAdded() {
        List<String> all = new ArrayList<>(added);
        String old = WxToolUtils.getWxToolsString(appContext, "sp_added_maillist");
        if (!TextUtils.isEmpty(old)) {
            all.addAll(JsonUtils.fromJsonList(old, String.class));
        }
        WxToolUtils.putWxToolsString(appContext, "sp_added_maillist", JsonUtils.toJson(all));
    }

    /**
     * 加群成员（3：通讯录 - 群聊 - 群 - 聊天信息）或附近的人（4：发现 - 附近的人）为好友，跳过已是好友的人
     */
    public void addPeople(AccessibilityNodeInfo root, String title) {
        String group = taskType == 3 ? taskNames.get(0) : null;
        String list = taskType == 3 ? "聊天信息" : "附近的人";
        if (addedFriendCount >= taskNum) {
            finish();
        } else if (taskType == 3 ? home(root, title, "通讯录", "群聊") : home(root, title, "发现", "附近的人")) {
            return;
        } else if ("群聊".equals(title)) {
            if (!clickRow(root, group) && ended) {
                finish();
            }
        } else if (title.equals(group)) {
            click(root, "聊天信息");
        } else if (list.equals(title)) {
            AccessibilityNodeInfo row = nextRow(root);
            stepState = 0;
            if (row != null) {
                click(row);
            } else if (ended) {
                finish();
            }
        } else if ("详细资料".equals(title)) {
            if (stepState != 0 || !click(root, "添加到通讯录")) {
                back(root);
            }
        } else if ("申请添加朋友".equals(title)) {
            request(root, taskText, null);
            addedFriendCount++;
            stepState = 1;
            sleepSeconds(taskInterval * 1000L);
        } else {
            back(root);
        }
    }

    public void request(AccessibilityNodeInfo root, String greeting, String remark) {
        type(find(root, "申请语"), greeting);
        if (!TextUtils.isEmpty(remark)) {
            type(find(root, "备注"), remark);
        }
        click(root, "发送");
    }

    /**
     * 朋友圈点赞（7），或给时间段内的朋友圈点赞并评论（6）
     */
    public void likeMoments(AccessibilityNodeInfo root, String title) {
        if (home(root, title, "发现", "朋友圈")) {
            return;
        }
        if ("评论".equals(title)) {
            type(find(root, "评论内容"), taskText);
            click(root, "发送");
            commentRowCount++;
            return;
        }
        if (!"朋友圈".equals(title)) {
            back(root);
            return;
        }
        if ((taskType == 6 ? likeSuccessCount : likedCount) >= taskNum) {
            finish();
            return;
        }
        AccessibilityNodeInfo row;
        while ((row = nextRow(root)) != null && taskType == 6 && !inTime(rowText(row))) {
            // 不在时间段内的跳过
        }
        if (row == null) {
            if (ended) {
                finish();
            }
            return;
        }
        click(find(row, "赞"));
        if (taskType == 7) {
            likedCount++;
            sleepSeconds(taskInterval * 1000L);
        } else {
            likeSuccessCount++;
            likeCountTotal++;
            if (!TextUtils.isEmpty(taskText)) {
                click(find(row, "评论"));
            }
        }
    }

    /**
     * 朋友圈的发布时间（HH:mm）是否在任务的开始和结束时间之间，没有设置时间时都算
     */
    public boolean inTime(String text) {
        Matcher matcher = Pattern.compile("\\d{2}:\\d{2}").matcher(text);
        String time = matcher.find() ? matcher.group() : "";
        return (TextUtils.isEmpty(taskStartTime) || time.compareTo(taskStartTime) >= 0)
                && (TextUtils.isEmpty(taskEndTime) || time.compareTo(taskEndTime) <= 0);
    }

    /**
     * 微信运动点赞（8）：排行榜里的全部好友，或只给选中标签里的好友
     */
    public void likeSport(AccessibilityNodeInfo root, String title) {
        if (home(root, title, "发现", "微信运动")) {
            return;
        }
        if (!"微信运动".equals(title)) {
            back(root);
            return;
        }
        if (likeSuccessCount >= taskNum) {
            finish();
            return;
        }
        Set<String> allowed = taskSelectType == 1 ? labelFriends(taskNames) : null;
        AccessibilityNodeInfo row;
        while ((row = nextRow(root)) != null && allowed != null && !allowed.contains(rowText(row))) {
            // 不在选中标签里的跳过
        }
        if (row == null) {
            if (ended) {
                finish();
            }
            return;
        }
        click(find(row, "点赞"));
        likeSuccessCount++;
    }

    /**
     * 标签里的好友：扫描标签时按标签名保存的名单
     */
    public Set<String> labelFriends(List<String> labels) {
        Set<String> friends = new HashSet<>();
        for (String label : labels) {
            String json = WxToolUtils.getWxToolsString(appContext, label);
            if (!TextUtils.isEmpty(json)) {
                friends.addAll(JsonUtils.fromJsonList(json, String.class));
            }
        }
        return friends;
    }

    /**
     * 把收藏里的第一条转发给好友（12）或群聊（13）
     */
    public void forwardFavorite(AccessibilityNodeInfo root, String title) {
        if (home(root, title, "我", "收藏")) {
            return;
        }
        AccessibilityNodeInfo list = find(root, ID_LIST);
        if ("收藏".equals(title) && list != null && list.getChildCount() > 0) {
            click(list.getChild(0));
        } else if ("详情".equals(title)) {
            if ((taskType == 12 ? selectedCount : groupCount) >= taskNum || ended) {
                finish();
            } else {
                click(root, "发送给朋友");
            }
        } else if ("选择".equals(title) && taskType == 13) {
            if (ended) {
                back(root);
            } else {
                click(root, "选择群聊");
            }
        } else if ("选择".equals(title) || "选择群聊".equals(title)) {
            AccessibilityNodeInfo row = nextRow(root);
            if (row != null) {
                click(row);
                if (taskType == 12) {
                    selectedCount++;
                } else {
                    groupCount++;
                }
                sleepSeconds(taskInterval * 1000L);
            } else if (ended) {
                back(root);
            }
        } else {
            back(root);
        }
    }

    /**
     * 逐个好友处理：群发消息（9）、图文群发（10：相册里的图片加文字）、好友管理（14：备注和标签）。
     * 指定了好友名单时用搜索打开，否则从通讯录的第几个好友开始往下
     */
    public void eachFriend(AccessibilityNodeInfo root, String title) {
        List<String> list = taskType == 10 && picSelectType != 0 ? picNames : taskType == 14 && friendSelectType != 0 ? friendNames : null;
        int limit = taskType == 9 ? taskNum : taskType == 10 ? picSendNum : friendNum;
        int start = taskType == 9 ? taskStartIndex : taskType == 10 ? picStartIndex : 1;
        boolean full = (taskType == 14 ? selectedCount : finishedCount) >= limit;
        if (TABS.contains(title) && (list != null || !"通讯录".equals(title))) {
            click(root, list != null ? "搜索" : "通讯录");
        } else if ("搜索".equals(title)) {
            if (target != null && stepState == 0) {
                if (!click(find(root, ID_LIST), target)) {
                    stepState = 3;
                }
            } else if (list == null || full || index >= list.size()) {
                finish();
            } else {
                target = list.get(index++);
                stepState = 0;
                type(find(root, "搜索框"), target);
            }
        } else if ("通讯录".equals(title)) {
            AccessibilityNodeInfo row = null;
            while (!full && (row = nextRow(root)) != null && (++seen < start
                    || taskType == 14 && !TextUtils.isEmpty(friendKeyword) && !rowText(row).contains(friendKeyword))) {
                // 起始位置之前的、昵称不含关键字的跳过
            }
            if (row != null) {
                target = rowText(row);
                stepState = 0;
                click(row);
            } else if (full || ended) {
                finish();
            }
        } else if ("详细资料".equals(title)) {
            if (stepState != 0 || !click(root, taskType == 14 ? "设置备注和标签" : "发消息")) {
                stepState = 3;
                back(root);
            }
        } else if ("设置备注和标签".equals(title)) {
            // 备注为备注内容加昵称，标签为选中的标签
            if (!TextUtils.isEmpty(friendRemark)) {
                type(find(root, "备注名"), friendRemark + target);
            }
            type(find(root, "标签"), TextUtils.join(",", friendLabels));
            click(root, "完成");
            selectedCount++;
            stepState = 3;
            sleepSeconds(friendInterval * 1000L);
        } else if ("图片和视频".equals(title)) {
            click(root, "图片 " + (picPosition + 1));
            click(root, "发送");
            stepState = 2;
        } else if (title.equals(target) && stepState < 3) {
            String text = taskType == 9 ? taskText : picSendText;
            if (taskType == 10 && stepState == 0) {
                stepState = 1;
                click(root, "相册");
                return;
            }
            if (!TextUtils.isEmpty(text)) {
                type(find(root, "输入框"), text);
                click(root, "发送");
            }
            finishedCount++;
            stepState = 3;
            back(root);
        } else {
            back(root);
        }
    }

    /**
     * 从微信首页进入任务入口：在该 tab 上点入口，在别的 tab 上先切过去。做了操作返回 true
     */
    public boolean home(AccessibilityNodeInfo root, String title, String tab, String entry) {
        if (tab.equals(title)) {
            return click(root, entry);
        }
        return TABS.contains(title) && click(root, tab);
    }

    /**
     * 列表里第一行还没处理过的（并记为已处理）；这一屏都处理过时向下滚动并返回 null，滚不动时 ended 为 true
     */
    public AccessibilityNodeInfo nextRow(AccessibilityNodeInfo root) {
        AccessibilityNodeInfo list = find(root, ID_LIST);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            AccessibilityNodeInfo row = list.getChild(i);
            if (done.add(rowText(row))) {
                ended = false;
                return row;
            }
        }
        ended = list == null || !list.performAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        return null;
    }

    /**
     * 把列表这一屏的行记到 into 里，再向下滚动；滚不动（读完了）时返回 false
     */
    public boolean collect(AccessibilityNodeInfo root, List<String> into) {
        AccessibilityNodeInfo list = find(root, ID_LIST);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            String name = rowText(list.getChild(i));
            if (!into.contains(name)) {
                into.add(name);
            }
        }
        return list != null && list.performAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
    }

    /**
     * 点列表里文字为 name 的行，这一屏没有时向下滚动
     */
    public boolean clickRow(AccessibilityNodeInfo root, String name) {
        AccessibilityNodeInfo list = find(root, ID_LIST);
        if (click(list, name)) {
            return true;
        }
        ended = list == null || !list.performAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        return false;
    }

    /**
     * 文字、描述或 id 等于 key 的第一个节点
     */
    public static AccessibilityNodeInfo find(AccessibilityNodeInfo node, String key) {
        if (node == null || matches(node, key)) {
            return node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = find(node.getChild(i), key);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static boolean matches(AccessibilityNodeInfo node, String key) {
        return key.equals(node.getViewIdResourceName()) || node.getText() != null && key.contentEquals(node.getText())
                || node.getContentDescription() != null && key.contentEquals(node.getContentDescription());
    }

    /**
     * 点文字或描述为 key 的节点（它本身不能点时点能点的上层）
     */
    public static boolean click(AccessibilityNodeInfo root, String key) {
        return click(clickable(root, key, null));
    }

    static AccessibilityNodeInfo clickable(AccessibilityNodeInfo node, String key, AccessibilityNodeInfo parent) {
        if (node == null) {
            return null;
        }
        AccessibilityNodeInfo target = node.isClickable() ? node : parent;
        if (target != null && matches(node, key)) {
            return target;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo found = clickable(node.getChild(i), key, target);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static boolean click(AccessibilityNodeInfo node) {
        return node != null && node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
    }

    public static boolean back(AccessibilityNodeInfo root) {
        return click(root, "返回");
    }

    /**
     * 在输入框里填入文字
     */
    public static boolean type(AccessibilityNodeInfo node, String text) {
        if (node == null || text == null) {
            return false;
        }
        Bundle arguments = new Bundle();
        arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, text);
        return node.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
    }

    public static String text(AccessibilityNodeInfo node) {
        return node == null || node.getText() == null ? "" : node.getText().toString();
    }

    /**
     * 一行的文字：它自己的，或它各个子节点的文字用空格连起来
     */
    public static String rowText(AccessibilityNodeInfo row) {
        if (row.getText() != null) {
            return row.getText().toString();
        }
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            AccessibilityNodeInfo child = row.getChild(i);
            if (child != null && child.getText() != null) {
                parts.add(child.getText().toString());
            }
        }
        return TextUtils.join(" ", parts);
    }
}
