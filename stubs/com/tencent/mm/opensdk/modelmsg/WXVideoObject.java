package com.tencent.mm.opensdk.modelmsg;

/**
 * Stand-in for the WeChat OpenSDK online-video payload.
 */
public class WXVideoObject implements WXMediaMessage.IMediaObject {
    public String videoUrl;
}
