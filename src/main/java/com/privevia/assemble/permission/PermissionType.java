/*
 * Lists the permission kinds that the permission dialog shows. Each constant carries the title and
 * description text that the rows display through getTitle and getDesc, and its name() is the
 * preference key for its stored state.
 */
package com.privevia.assemble.permission;

public enum PermissionType {


    AUTO_START("自启动权限","自启动权限"),
    TOAST("悬浮窗权限","悬浮窗权限"),
    SYSTEM_SETTINGS("修改系统设置","修改系统设置"),
    NOTIFICATION_LISTEN("通知使用权","通知使用权"),
    BACKGROUND_SHOW("后台弹出界面","后台弹出界面"),
    LOCK_SCREEN_SHOW("锁屏展示","锁屏展示"),

    CALL_LOG("读取通话记录权限","获取来电号码"),
    STORAGE("存储权限","存储权限"),
    CONTACT("联系人权限","联系人权限"),
    ANSWER_PHONE("接听来电","接听来电"),
    LOCATION("位置权限","位置权限"),
    PHONE_STATE("获取手机状态","获取手机状态");


    public String title;
    public String desc;

    private PermissionType(String title, String desc){
        this.title = title;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The setters change the single enum constant, so the new text applies to every user of that
     * constant for the rest of the process.
     */
    public PermissionType setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public PermissionType setTitle(String title) {
        this.title = title;
        return this;
    }
}
