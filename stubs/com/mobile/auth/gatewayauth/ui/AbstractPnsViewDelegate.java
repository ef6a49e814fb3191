/*
 * Stand-in for the one-key login SDK's delegate of a custom authorization page (the SDK is not on
 * Maven Central). The SDK inflates the registered layout and hands its root view to onViewCreated.
 */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
