/*
 * Stand-in for the one-key login SDK's TokenRet (the SDK is not on Maven Central): the JSON reply
 * handed to TokenResultListener, parsed with fastjson.
 */
package com.mobile.auth.gatewayauth.model;

import com.alibaba.fastjson.JSON;

public class TokenRet {
    public String code;
    public String msg;
    public String token;

    public static TokenRet fromJson(String json) {
        return JSON.parseObject(json, TokenRet.class);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
