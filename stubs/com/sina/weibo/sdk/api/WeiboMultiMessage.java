package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK message holder.
 */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
