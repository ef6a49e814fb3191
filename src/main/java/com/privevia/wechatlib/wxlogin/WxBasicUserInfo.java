package com.privevia.wechatlib.wxlogin;

import java.io.Serializable;

/**
 * 微信 sns/userinfo 返回的用户信息，字段名与接口一致
 */
public class WxBasicUserInfo implements Serializable {
    public String openid;
    public String unionid;
    public String nickname;
    public int sex;
    public String country;
    public String province;
    public String city;
    public String headimgurl;

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return String.valueOf(sex);
    }

    /**
     * 国家、省份、城市连在一起，缺的部分跳过
     */
    public String getAddress() {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{country, province, city}) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    @Override
    public String toString() {
        return "WxBasicUserInfo{openid='" + openid + "', unionid='" + unionid + "', nickname='" + nickname
                + "', sex=" + sex + ", address='" + getAddress() + "', headimgurl='" + headimgurl + "'}";
    }
}
