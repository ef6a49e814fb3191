package app.share.config;

import app.user.UserHelper;

/**
 * WeChat app id and secret for the wxapi callbacks: the same values MyApp gives UserHelper at
 * start, read when this class is first used.
 */
public class WxConfig {
    public static String appId = UserHelper.cachedText;
    public static String appSecret = UserHelper.cachedKey;
}
