package com.lib.accessibility.fragment;

import com.lib.accessibility.service.AutoWechatAccessibilityService;

import app.fragment.listener.FavGroupFragmentOpenFloatAction;
import app.fragment.listener.FavGroupFragmentOpenServiceAction;

/**
 * 收藏转发到群（任务 13）
 */
public class FavGroupFragment extends WxCountTaskFragment {

    public FavGroupFragment() {
        super(13, "把微信收藏里的第一条内容依次转发到群聊", "转发群数");
    }

    @Override
    AutoWechatAccessibilityService prepare() {
        return AutoWechatAccessibilityService.prepareTask(activity, task, new FavGroupFragmentOpenFloatAction(this), new FavGroupFragmentOpenServiceAction(this));
    }
}
