package com.tencent.mm.opensdk.constants;

/**
 * Stand-in for the WeChat OpenSDK's command types: the real SDK only talks to the signed WeChat
 * app, which is not on this host. The values are the ones BaseReq/BaseResp.getType() report.
 */
public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
