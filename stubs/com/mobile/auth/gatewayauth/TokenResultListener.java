/*
 * Stand-in for the one-key login SDK's token callback (the SDK is not on Maven Central). Same
 * shape as the SDK's interface: both methods get the SDK's JSON reply (see TokenRet).
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
