/*
 * Posts Runnables to the Android main looper through one lazily created Handler. runOnUiThread and
 * post are plain aliases for runOnMainThread.
 */
package app.support.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainThread {
	public static Handler handler;
	public static ExecutorService executor = Executors.newCachedThreadPool();

	public static void runOnMainThread(Runnable runnable) {
		// The class lock makes sure only one Handler is created even when several threads post
		// first at the same time.
		synchronized (MainThread.class) {
			if (handler == null) {
				handler = new Handler(Looper.getMainLooper());
			}
		}

		handler.post(runnable);
	}

	public static void runOnUiThread(Runnable runnable) { runOnMainThread(runnable); }

	public static void post(Runnable runnable) { runOnMainThread(runnable); }
}
