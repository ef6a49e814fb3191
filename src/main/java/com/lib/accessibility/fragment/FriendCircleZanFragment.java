package com.lib.accessibility.fragment;

import com.lib.accessibility.service.AutoWechatAccessibilityService;

import app.fragment.listener.FriendCircleZanFragmentOpenFloatAction;
import app.fragment.listener.FriendCircleZanFragmentOpenServiceAction;

/**
 * 朋友圈点赞（任务 7）
 */
public class FriendCircleZanFragment extends WxCountTaskFragment {

    public FriendCircleZanFragment() {
        super(7, "从最新的朋友圈开始，依次给好友的动态点赞", "点赞条数");
    }

    @Override
    AutoWechatAccessibilityService prepare() {
        return AutoWechatAccessibilityService.prepareTask(activity, task, new FriendCircleZanFragmentOpenFloatAction(this), new FriendCircleZanFragmentOpenServiceAction(this));
    }
}
