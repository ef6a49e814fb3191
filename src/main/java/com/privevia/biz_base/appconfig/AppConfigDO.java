package com.privevia.biz_base.appconfig;

/**
 * One entry of the app config list: config_value holds JSON text.
 */
public class AppConfigDO {
    public String config_key;
    public String config_value;
}
