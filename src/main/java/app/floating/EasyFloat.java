/*
 * Builds and shows floating windows on top of the EasyFloat core classes. A FloatBuilder collects
 * settings into one FloatConfig through chained setters. checkAndShow first checks for a layout,
 * then for overlay permission. If a permission request is needed, a PermissionFragment reports
 * back through permissionResult. show then registers a FloatingWindowHelper with
 * FloatingWindowManager under a tag, either at once or after posting to the activity's content
 * view. The static helpers look up or dismiss a window by that same tag.
 */
package app.floating;

import com.lzf.easyfloat.core.FloatingWindowHelper;
import com.lzf.easyfloat.core.FloatingWindowManager;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.lzf.easyfloat.permission.PermissionFragment;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.lzf.easyfloat.utils.LifecycleUtils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.enums.ShowPattern;

import kotlin.Unit;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

// 浮窗：EasyFloat.createBuilder(context).setLayout(...).setGravity(...).setShowPattern(...).checkAndShow()
public final class EasyFloat {
    public static final EasyFloatCompanion companion = new EasyFloatCompanion();

    /**
     * Every setter writes into config and returns this, so calls can be chained before
     * checkAndShow. The builder also serves as the listener for the result of a permission
     * request.
     */
    public static final class FloatBuilder implements OnPermissionResult {
        public final Context context;
        public final FloatConfig config = new FloatConfig();

        /**
         * The context is stored as passed; createBuilder is what chooses between an Activity and
         * the caller's context.
         */
        public FloatBuilder(Context activity) {
            context = activity;
        }

        /**
         * Called by the permission flow that checkAndShow starts. A grant goes straight to show; a
         * refusal only reaches the callbacks, because handleError does not rethrow this message.
         */
        @Override
        public void permissionResult(boolean granted) {
            if (granted) {
                show();
            } else {
                handleError("No permission exception. You need to turn on overlay permissions.");
            }
        }

        /**
         * Always reports the failure to createdResult(false, message, null) first. It rethrows
         * only for three exact messages: uninitialized, activity-float context and no layout. For
         * example, the "Request Permission" context message from checkAndShow differs from the
         * "Activity float" text, so it returns without throwing.
         */
        public final void handleError(String message) {
            boolean error;
            String msg;
            OnFloatCallbacks callbacks = config.getCallbacks();
            if (callbacks != null) {
                callbacks.createdResult(false, message, null);
            }
            if (config.getFloatCallbacks() != null) {
                throw null;
            }
            // Matching is by exact string equality, so any change to the wording at a call site
            // silently turns a throw into a callback-only report.
            String str = "Uninitialized exception. You need to initialize in the application.";
            if (message.equals(str)) {
                msg = str;
                error = true;
            } else {
                str = "Context exception. Activity float need to pass in a activity context.";
                if (message.equals(str)) {
                    error = true;
                    msg = str;
                } else {
                    str = "No layout exception. You need to set up the layout file.";
                    if (message.equals(str)) {
                        error = true;
                        msg = str;
                    } else {
                        error = false;
                        msg = message;
                    }
                }
            }
            if (error) {
                // Wrapping the text in a checked Exception and passing it through sneakyThrow lets
                // it escape a method that declares no throws clause.
                throw sneakyThrow(new Exception(msg));
            }
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // At the call site T is inferred as RuntimeException, so this cast is unchecked and
            // erased. The method never returns; the RuntimeException return type only lets callers
            // write "throw sneakyThrow(...)".
            throw (T) thrown;
        }

        /**
         * The tag defaults to "default". A tag that is already present in the window map is rejected
         * through the callbacks, so a second untagged float is not created.
         */
        public final void show() {
            FloatingWindowManager manager = FloatingWindowManager.INSTANCE;
            final Context context = this.context;
            FloatConfig config = this.config;
            String floatTag = config.getFloatTag();
            if (floatTag == null) {
                floatTag = "default";
            }
            // The defaulted tag is written back into config so that the helper and the manager's
            // map both see the same key.
            config.setFloatTag(floatTag);
            ConcurrentHashMap<String, FloatingWindowHelper> windows = FloatingWindowManager.windowMap;
            String floatTag1 = config.getFloatTag();
            // A window is created only for a tag not yet in windowMap, so each tag maps to at most
            // one FloatingWindowHelper.
            if (!windows.containsKey(floatTag1)) {
                FloatingWindowHelper fw = new FloatingWindowHelper(context, config);
                FloatingWindowManager.CreateCallback callback = new FloatingWindowManager.CreateCallback(config, fw);
                // Creation is immediate unless the pattern is CURRENT_ACTIVITY and no token exists
                // yet; callback.onCreate receives the boolean from createWindow.
                if (fw.config.getShowPattern() != ShowPattern.CURRENT_ACTIVITY || fw.getToken() != null) {
                    callback.onCreate(fw.createWindow());
                    return;
                }

                // With CURRENT_ACTIVITY and a null fw.getToken(), creation is deferred by posting to the
                // activity's content view.
                Activity activity = fw.getActivity();
                // android.R.id.content is the activity's root content view. View.post queues the
                // DeferredCreate on the UI thread, and if the view is not yet attached it waits
                // until it is.
                View contentView = activity != null ? activity.findViewById(android.R.id.content) : null;
                if (contentView != null) {
                    contentView.post(new FloatingWindowManager.DeferredCreate(callback, fw));
                    return;
                }
                // When there is neither an activity nor a content view, the failure goes to
                // onCreate(false) and then to createdResult with "Activity is null.".
                callback.onCreate(false);
                OnFloatCallbacks callbacks2 = fw.config.getCallbacks();
                if (callbacks2 != null) {
                    callbacks2.createdResult(false, "Activity is null.", null);
                }
                if (fw.config.getFloatCallbacks() != null) {
                    throw null;
                }
            } else {
                // A duplicate tag only reaches the callbacks; no window is created and no
                // exception is raised.
                String msg = "Tag exception. You need to set different EasyFloat tag.";
                OnFloatCallbacks callbacks3 = config.getCallbacks();
                if (callbacks3 != null) {
                    callbacks3.createdResult(false, msg, null);
                }
                if (config.getFloatCallbacks() != null) {
                    throw null;
                }
                String b = msg.toString();
            }
        }

        public final FloatBuilder setGravity(int gravity, int offsetX, int offsetY) {
            config.setGravity(gravity);
            // Offsets are stored as an (x, y) pair next to the gravity; for example, setGravity(g,
            // -20, 100) gives Pair(-20, 100).
            config.setOffsetPair(new Pair<Integer, Integer>(offsetX, offsetY));
            return this;
        }

        public final FloatBuilder setLayout(int resourceId, OnInvokeView invokeView) {
            // The layout resource id and the view callback are stored together; either a layout id
            // or a layout view satisfies the check in checkAndShow.
            config.setLayoutId(resourceId);
            config.setInvokeView(invokeView);
            return this;
        }

        public final FloatBuilder setMatchSize(boolean matchW, boolean matchH) {
            config.setWidthMatch(matchW);
            config.setHeightMatch(matchH);
            return this;
        }

        public final FloatBuilder setShowPattern(ShowPattern showPattern) {
            config.setShowPattern(showPattern);
            return this;
        }

        /**
         * A layout id or a layout view is required. CURRENT_ACTIVITY skips the overlay permission
         * check. Other patterns need PermissionUtils.checkPermission(context) to be true, or a permission request, which
         * needs an Activity context.
         */
        public final void checkAndShow() {
            // With neither a layout id nor a layout view, the no-layout message is one of the
            // three that handleError rethrows.
            if (config.getLayoutId() == null && config.getLayoutView() == null) {
                handleError("No layout exception. You need to set up the layout file.");
            } else if (config.getShowPattern() == ShowPattern.CURRENT_ACTIVITY) {
                show();
            } else {
                // When overlay permission is already granted, the window is shown at once without
                // any fragment.
                if (PermissionUtils.checkPermission(context)) {
                    show();
                } else {
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        // The builder goes into a static field on PermissionFragment so the
                        // fragment can call permissionResult later. A second request before the
                        // first finishes replaces this reference.
                        PermissionFragment.onPermissionResult = this;
                        // The fragment is tagged with the activity's local class name.
                        // commitAllowingStateLoss lets the transaction commit even after the
                        // activity has saved its state.
                        activity.getFragmentManager().beginTransaction().add(new PermissionFragment(), activity.getLocalClassName()).commitAllowingStateLoss();

                    } else {
                        // This text matches none of handleError's rethrow cases, so the caller
                        // learns of it only through the callbacks.
                        handleError("Context exception. Request Permission need to pass in a activity context.");
                    }
                }
            }
        }
    }

    public static final Unit getFloatWindow(String tag) {
        // Passes the tag to the manager's dismiss with false as its second argument and returns
        // the resulting Unit.
        return FloatingWindowManager.INSTANCE.dismiss(tag, false);
    }

    public static final View getFloatView(String tag) {
        // Returns null when no helper is registered under the tag, or when that helper's config
        // has no layout view.
        FloatingWindowHelper f = FloatingWindowManager.INSTANCE.getHelper(tag);
        FloatConfig config;
        if (f == null) {
            config = null;
        } else {
            config = f.config;
        }
        return config != null ? config.getLayoutView() : null;
    }

    /**
     * Uses the given context if it is an Activity. Otherwise it uses the activity held in
     * LifecycleUtils.activityWr while that is still alive, and falls back to the given context.
     */
    public static final FloatBuilder createBuilder(Context activity) {
        if (activity instanceof Activity) {
            return new FloatBuilder(activity);
        }
        // activityWr may be null before LifecycleUtils has set it, and its referent may already
        // have been collected. In either case the given context is used.
        WeakReference<Activity> currentActivityRef = LifecycleUtils.activityWr;
        Activity currentActivity = currentActivityRef == null ? null : currentActivityRef.get();
        return new FloatBuilder(currentActivity != null ? (Context) currentActivity : activity);
    }

    public static final class EasyFloatCompanion {
        public EasyFloatCompanion() {
        }
    }
}
