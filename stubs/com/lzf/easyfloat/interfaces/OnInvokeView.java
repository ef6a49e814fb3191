// Stand-in for EasyFloat's OnInvokeView (EasyFloat is not served by Maven Central): called with
// the float's view once it is attached, to fill it and set its listeners.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
