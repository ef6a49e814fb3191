package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat OpenSDK request base (the real SDK needs the WeChat app, absent here).
 */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
