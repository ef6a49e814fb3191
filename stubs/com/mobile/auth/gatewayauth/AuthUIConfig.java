/*
 * Stand-in for the one-key login SDK's authorization-page settings (the SDK is not on Maven
 * Central). It only keeps the values the app sets; the stand-in helper never shows the page.
 */
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    public final Map<String, Object> values = new HashMap<>();

    public static class Builder {
        public final AuthUIConfig config = new AuthUIConfig();

        public Builder set(String key, Object value) {
            config.values.put(key, value);
            return this;
        }

        public Builder setNavHidden(boolean v) { return set("navHidden", v); }
        public Builder setLogoHidden(boolean v) { return set("logoHidden", v); }
        public Builder setSloganHidden(boolean v) { return set("sloganHidden", v); }
        public Builder setSwitchAccHidden(boolean v) { return set("switchAccHidden", v); }
        public Builder setPrivacyState(boolean v) { return set("privacyState", v); }
        public Builder setCheckboxHidden(boolean v) { return set("checkboxHidden", v); }
        public Builder setLightColor(boolean v) { return set("lightColor", v); }
        public Builder setStatusBarColor(int v) { return set("statusBarColor", v); }
        public Builder setStatusBarUIFlag(int v) { return set("statusBarUIFlag", v); }
        public Builder setWebNavTextSize(int v) { return set("webNavTextSize", v); }
        public Builder setNumberSize(int v) { return set("numberSize", v); }
        public Builder setNumberColor(int v) { return set("numberColor", v); }
        public Builder setVendorPrivacyPrefix(String v) { return set("vendorPrivacyPrefix", v); }
        public Builder setVendorPrivacySuffix(String v) { return set("vendorPrivacySuffix", v); }
        public Builder setPageBackgroundPath(String v) { return set("pageBackgroundPath", v); }
        public Builder setLogoImgPath(String v) { return set("logoImgPath", v); }
        public Builder setLogBtnBackgroundPath(String v) { return set("logBtnBackgroundPath", v); }
        public Builder setLogBtnHeight(int v) { return set("logBtnHeight", v); }
        public Builder setScreenOrientation(int v) { return set("screenOrientation", v); }

        public AuthUIConfig create() {
            return config;
        }
    }
}
