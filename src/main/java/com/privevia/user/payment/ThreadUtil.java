/*
 * Lazily creates one ThreadUtil whose private constructor sets up a static fixed pool of four
 * worker threads. Callers reach that pool through getInstance(), which uses double-checked locking
 * on the class.
 */
package com.privevia.user.payment;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public class ThreadUtil extends Application {
    public static Executor threadPool;
    public static ThreadUtil instance;

    public static ThreadUtil getInstance() {
        if (instance == null) {
            synchronized (ThreadUtil.class) {
                if (instance == null) {
                    instance = new ThreadUtil();
                }
            }
        }
        return instance;
    }

    private ThreadUtil() {
        new Handler(Looper.getMainLooper());
        // threadPool is static but is assigned only here, so it stays null until getInstance() has
        // run once.
        threadPool = Executors.newFixedThreadPool(4);
    }
}
