// Stand-in for EasyFloat's ShowPattern (EasyFloat is not served by Maven Central): where a float
// is shown. CURRENT_ACTIVITY lives in the activity's window; ALL_TIME is an overlay over every app.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY,
    ALL_TIME
}
