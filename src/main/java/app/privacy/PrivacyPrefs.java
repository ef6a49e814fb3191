package app.privacy;

import android.content.SharedPreferences;

import com.taltazo.keyuanbao.app.MyApp;

/**
 * The preferences that hold the privacy consent ("key_agree_privacy_policy").
 */
public class PrivacyPrefs {
    public static SharedPreferences preferences;

    /** Opens the preferences of the running app (MyApp.appContext must be set). */
    public static void init() {
        preferences = MyApp.appContext.getSharedPreferences("privacy", 0);
    }
}
