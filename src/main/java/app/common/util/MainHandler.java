package app.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main thread, for work posted from background threads.
 */
public class MainHandler {
    public static MainHandler instance;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized MainHandler getInstance() {
        if (instance == null) {
            instance = new MainHandler();
        }
        return instance;
    }
}
