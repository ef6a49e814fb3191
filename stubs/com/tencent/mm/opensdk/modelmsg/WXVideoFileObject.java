package com.tencent.mm.opensdk.modelmsg;

/**
 * Stand-in for the WeChat OpenSDK local-video payload.
 */
public class WXVideoFileObject implements WXMediaMessage.IMediaObject {
    public String filePath;
}
