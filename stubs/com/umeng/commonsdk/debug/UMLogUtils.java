// Stand-in for UMeng's debug log helper (see UMConfigure): makeUrl gives the address for a log line.
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String url) {
        return url == null ? "" : url.trim();
    }
}
