/*
 * Holds one WeChat Pay order as plain strings with getters and setters, so it can be filled from
 * the server reply. PayActivity copies its fields into a WeChat PayReq, sending mchId as
 * partnerId. It implements Serializable, so Java serialization can write it whole.
 */
package com.privevia.user.payment;

import java.io.Serializable;

public class WXPaymentInfo implements Serializable {
    public String appId;
    /**
     * Becomes PayReq.partnerId in PayActivity.
     */
    public String mchId;
    public String prepayId;
    public String nonceStr;
    public String sign;
    /**
     * Kept as a String because PayReq.timeStamp is a String and gets this value unchanged.
     */
    public String timeStamp;
    public String tradeType;

    public String getAppId() {
        return appId;
    }

    public String getMchId() {
        return mchId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
