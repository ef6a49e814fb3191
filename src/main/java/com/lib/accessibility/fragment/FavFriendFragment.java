package com.lib.accessibility.fragment;

import com.lib.accessibility.service.AutoWechatAccessibilityService;

import app.fragment.listener.FavFriendFragmentOpenFloatAction;
import app.fragment.listener.FavFriendFragmentOpenServiceAction;

/**
 * 收藏转发给好友（任务 12）
 */
public class FavFriendFragment extends WxCountTaskFragment {

    public FavFriendFragment() {
        super(12, "把微信收藏里的第一条内容依次转发给好友", "转发人数");
    }

    @Override
    AutoWechatAccessibilityService prepare() {
        return AutoWechatAccessibilityService.prepareTask(activity, task, new FavFriendFragmentOpenFloatAction(this), new FavFriendFragmentOpenServiceAction(this));
    }
}
