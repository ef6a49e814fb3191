// Stand-in for EasyFloat's OnFloatCallbacks (EasyFloat is not served by Maven Central): only the
// creation result, which is what the app's EasyFloat reports.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnFloatCallbacks {
    void createdResult(boolean isCreated, String msg, View view);
}
