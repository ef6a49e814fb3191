// Stand-in for EasyFloat's FloatingWindowManager (EasyFloat is not served by Maven Central): the
// floats on screen by tag ("default" when none is set).
package com.lzf.easyfloat.core;

import com.lzf.easyfloat.data.FloatConfig;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

public class FloatingWindowManager {
    public static final FloatingWindowManager INSTANCE = new FloatingWindowManager();
    public static final ConcurrentHashMap<String, FloatingWindowHelper> windowMap = new ConcurrentHashMap<>();

    /** Removes the float at once (there is no exit animation, so force changes nothing); null if none has the tag. */
    public Unit dismiss(String tag, boolean force) {
        FloatingWindowHelper helper = windowMap.remove(tag == null ? "default" : tag);
        if (helper == null) {
            return null;
        }
        helper.remove();
        return Unit.INSTANCE;
    }

    public FloatingWindowHelper getHelper(String tag) {
        return windowMap.get(tag == null ? "default" : tag);
    }

    /** Keeps a float under its tag once its window is created. */
    public static class CreateCallback {
        public final FloatConfig config;
        public final FloatingWindowHelper helper;

        public CreateCallback(FloatConfig config, FloatingWindowHelper helper) {
            this.config = config;
            this.helper = helper;
        }

        public void onCreate(boolean success) {
            if (success) {
                windowMap.put(config.getFloatTag(), helper);
            } else {
                windowMap.remove(config.getFloatTag());
            }
        }
    }

    /** Creates the window once the activity's content view is laid out. */
    public static class DeferredCreate implements Runnable {
        public final CreateCallback callback;
        public final FloatingWindowHelper helper;

        public DeferredCreate(CreateCallback callback, FloatingWindowHelper helper) {
            this.callback = callback;
            this.helper = helper;
        }

        @Override
        public void run() {
            callback.onCreate(helper.createWindow());
        }
    }
}
