package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat OpenSDK response base (the real SDK needs the WeChat app, absent here).
 * errCode 0 means done, -2 that the user cancelled.
 */
public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();
}
