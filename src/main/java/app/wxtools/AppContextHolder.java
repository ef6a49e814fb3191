package app.wxtools;

import android.content.Context;

/**
 * The application context, set by MyApp.onCreate, for code that has no context of its own.
 */
public class AppContextHolder {
    public static Context appContext;
}
