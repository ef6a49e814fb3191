package app.core.base.config;

import android.content.Context;

/**
 * Process-wide settings. MyApp sets the application context at start.
 */
public class AppConfig {
    public static Context context;
}
