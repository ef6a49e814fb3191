/*
 * Stand-in for the one-key login SDK's log reporter (the SDK is not on Maven Central): only the
 * logger switch the app sets.
 */
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
