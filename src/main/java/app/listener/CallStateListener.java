/*
 * Tracks one phone call for the merchant detail screen and, when it ends, saves a call log and
 * offers a note overlay. An off-hook state stamps the time and sets isLoaded. The next idle state,
 * only if isLoaded is set, unregisters the listener, turns the elapsed milliseconds into a
 * day/hour/minute/second text, and fills and saves a CallLogDB from the activity's merchant. It
 * then decides overlay permission by API level and ROM. With permission it adds a full-screen
 * AddNotesFloatView through the shared FloatWindowManager; without it, it starts a permission
 * request. All state lives in public fields of the activity and the manager.
 */
package app.listener;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import app.notes.listeners.FloatWindowManager;
import app.notes.listeners.HuaweiPermissionCallback;
import app.notes.listeners.MeizuPermissionCallback;
import app.notes.listeners.MiuiPermissionCallback;
import app.notes.listeners.OppoPermissionCallback;
import app.notes.listeners.OverlayPermissionCallback;
import app.notes.listeners.QikuPermissionCallback;
import app.rom.RomUtils;
import app.user.UserHelper;
import app.util.TextHelper;
import com.taltazo.keyuanbao.flow.AddNotesFloatView;
import com.taltazo.keyuanbao.pojo.db.CallLogDB;
import com.taltazo.keyuanbao.pojo.db.PoiDB;
import com.taltazo.keyuanbao.ui.MerchantDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CallStateListener extends PhoneStateListener {

    /**
     * Owner of all call-tracking state; this listener reads and writes its public fields directly.
     */
    public final MerchantDetailsActivity activity;

    public CallStateListener(MerchantDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        TextHelper.printLine(" state :", state, System.err);
        switch (state) {
            case TelephonyManager.CALL_STATE_OFFHOOK: // 通话状态
                // isLoaded marks that a call went off-hook; callEndTime, despite its name, holds
                // the moment it did.
                activity.isLoaded = true;
                activity.callEndTime = System.currentTimeMillis();
                System.out.println("通话状态!!!!!");
                break;

            case TelephonyManager.CALL_STATE_RINGING: // 响铃状态
                System.out.println("发现来电!!!!!");
                break;

            case TelephonyManager.CALL_STATE_IDLE: // 空闲状态
                System.err.println(" 空闲");
                // An idle state with no prior off-hook, for example one reported when no call was
                // taken, does nothing.
                if (activity.isLoaded) {
                    // Stops further state events, so one registration yields at most one log;
                    // another call is tracked only after the activity registers phoneListener
                    // again.
                    activity.telephonyManager.listen(activity.phoneListener, PhoneStateListener.LISTEN_NONE);
                    activity.isLoaded = false;
                    // callStartTime now holds the call length in milliseconds, not a timestamp.
                    activity.callStartTime = System.currentTimeMillis() - activity.callEndTime;
                    System.out.println(TextHelper.newBuilder("通话时长：").append(activity.callStartTime).toString());
                    // Logged-out users get no log, no overlay and no change to awaitingNotes.
                    if (UserHelper.isLoggedIn()) {
                        activity.pendingCallLog = new CallLogDB();
                        activity.pendingCallLog.setUserId(UserHelper.getLoginUser().id);

                        // Whole seconds, truncated: 1,999 ms gives 1, and anything under 1,000 ms
                        // gives 0 and the zero-seconds text.
                        int seconds = (int) (activity.callStartTime / 1000L);
                        String duration;
                        if (seconds <= 0) {
                            duration = "0秒";
                        } else {
                            // Leading zero units are dropped, but once any larger unit is written,
                            // each smaller one is appended through concatWithIntAndString even
                            // when zero. Example: 3,725 s gives days 0, hours 1, minutes 2,
                            // seconds 5, so the text starts at hours; 90,005 s gives days 1, hours
                            // 1, minutes 0, seconds 5, and the zero minutes are still appended.
                            int days = seconds / 86400;
                            String text;
                            if (days > 0) {
                                text = days + "天";
                            } else {
                                text = "";
                            }
                            // Hours within the remaining day, 0 to 23.
                            int hours = seconds % 86400 / 3600;
                            if (!TextUtils.isEmpty(text)) {
                                text = TextHelper.concatWithIntAndString(text, hours, "时");
                            } else if (hours > 0) {
                                text = hours + "时";
                            }
                            // Minutes within the hour, 0 to 59; taken from the total, so days and
                            // hours need not be subtracted first.
                            int minutes = seconds % 3600 / 60;
                            if (!TextUtils.isEmpty(text)) {
                                text = TextHelper.concatWithIntAndString(text, minutes, "分");
                            } else if (minutes > 0) {
                                text = minutes + "分";
                            }
                            int restSeconds = seconds % 60;
                            duration = !TextUtils.isEmpty(text)
                                    ? TextHelper.concatWithIntAndString(text, restSeconds, "秒")
                                    : restSeconds + "秒";
                        }
                        activity.pendingCallLog.setDuration(duration);

                        // the call started "duration" milliseconds ago
                        activity.pendingCallLog.setDate(new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA)
                                .format(new Date(System.currentTimeMillis() - activity.callStartTime)));
                        // POI id, status and name are taken from the activity's merchant at the
                        // moment the call ends.
                        activity.pendingCallLog.setPoiId(activity.merchant.getPoiId());
                        activity.pendingCallLog.setStatus(activity.merchant.getStatus());
                        activity.pendingCallLog.setName(activity.merchant.getName());
                        // Saved before the overlay step, so the log exists even when permission is
                        // missing or no overlay is shown.
                        activity.pendingCallLog.save();

                        // Singleton whose isHidden, windowManager, layoutParams and floatView
                        // persist across calls, so an earlier overlay affects this one.
                        FloatWindowManager manager = FloatWindowManager.getInstance();
                        Context context = activity.activity;
                        PoiDB merchant = activity.merchant;
                        CallLogDB callLog = activity.pendingCallLog;
                        int sdkInt = Build.VERSION.SDK_INT;
                        boolean hasPermission;
                        // Labeled block that settles hasPermission: each branch breaks out as soon
                        // as it has a value, so later ROM tests run only if earlier ones do not
                        // match.
                        checkPermission:
                        {
                            // Before API 23 there is no Settings.canDrawOverlays, so known ROMs
                            // are checked through their own mechanisms.
                            if (sdkInt < 23) {
                                // MIUI is recognised by a non-empty ro.miui.ui.version.name
                                // property.
                                if (!TextUtils.isEmpty(RomUtils.getSystemProperty("ro.miui.ui.version.name"))) {
                                    // AppOpsManager.checkOp is reached by reflection; a result of
                                    // 0 (MODE_ALLOWED) grants, while any other mode or a
                                    // reflection failure falls through to false.
                                    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
                                    try {
                                        // op 24: draw over other apps
                                        if ((Integer) AppOpsManager.class
                                                .getDeclaredMethod("checkOp", int.class, int.class, String.class)
                                                .invoke(appOpsManager, 24, Binder.getCallingUid(), context.getPackageName())
                                                == 0) {
                                            hasPermission = true;
                                            break checkPermission;
                                        }
                                    } catch (Exception e) {
                                        Log.e("MiuiUtils", Log.getStackTraceString(e));
                                    }
                                    hasPermission = false;
                                    break checkPermission;
                                }
                                // Meizu uses the manager's own check instead of app ops.
                                if (RomUtils.isMeizuRom()) {
                                    hasPermission = manager.checkMeizuPermission(context);
                                    break checkPermission;
                                }
                                // Huawei, Qiku and Oppo repeat the MIUI app-ops test, differing
                                // only in log tag; the manufacturer match is case-sensitive.
                                if (Build.MANUFACTURER.contains("HUAWEI")) {
                                    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
                                    try {
                                        if ((Integer) AppOpsManager.class
                                                .getDeclaredMethod("checkOp", int.class, int.class, String.class)
                                                .invoke(appOpsManager, 24, Binder.getCallingUid(), context.getPackageName())
                                                == 0) {
                                            hasPermission = true;
                                            break checkPermission;
                                        }
                                    } catch (Exception e) {
                                        Log.e("HuaweiUtils", Log.getStackTraceString(e));
                                    }
                                    hasPermission = false;
                                    break checkPermission;
                                }
                                if (RomUtils.isQikuRom()) {
                                    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
                                    try {
                                        if ((Integer) AppOpsManager.class
                                                .getDeclaredMethod("checkOp", int.class, int.class, String.class)
                                                .invoke(appOpsManager, 24, Binder.getCallingUid(), context.getPackageName())
                                                == 0) {
                                            hasPermission = true;
                                            break checkPermission;
                                        }
                                    } catch (Exception e) {
                                        Log.e("QikuUtils", Log.getStackTraceString(e));
                                    }
                                    hasPermission = false;
                                    break checkPermission;
                                }
                                if (RomUtils.isOppoRom()) {
                                    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
                                    try {
                                        if ((Integer) AppOpsManager.class
                                                .getDeclaredMethod("checkOp", int.class, int.class, String.class)
                                                .invoke(appOpsManager, 24, Binder.getCallingUid(), context.getPackageName())
                                                == 0) {
                                            hasPermission = true;
                                            break checkPermission;
                                        }
                                    } catch (Exception e) {
                                        Log.e("OppoUtils", Log.getStackTraceString(e));
                                    }
                                    hasPermission = false;
                                    break checkPermission;
                                }
                            }
                            // Reached on API 23 and up, or before 23 when no vendor test above
                            // matched; Meizu again takes the manager's check.
                            if (RomUtils.isMeizuRom()) {
                                hasPermission = manager.checkMeizuPermission(context);
                            } else {
                                // Defaults to granted: a pre-23 device of an unlisted ROM, or a
                                // reflection failure on 23 and up, is treated as having
                                // permission.
                                Boolean result = Boolean.TRUE;
                                if (sdkInt >= 23) {
                                    try {
                                        // Static method called through reflection, so the receiver
                                        // passed to invoke is null.
                                        result = (Boolean) Settings.class.getDeclaredMethod("canDrawOverlays", Context.class)
                                                .invoke(null, context);
                                    } catch (Exception e) {
                                        Log.e("FloatWindowManager", Log.getStackTraceString(e));
                                    }
                                }
                                hasPermission = result;
                            }
                        }
                        if (hasPermission) {
                            // isHidden false means a float view is already attached; adding
                            // another is skipped and only logged.
                            if (!manager.isHidden) {
                                Log.e("FloatWindowManager", "view is already added here");
                            } else {
                                // Cleared before addView, so a later call sees the overlay as
                                // present.
                                manager.isHidden = false;
                                if (manager.windowManager == null) {
                                    // Created lazily from the application context and reused for
                                    // later overlays.
                                    manager.windowManager = (WindowManager) context.getApplicationContext().getSystemService("window");
                                }
                                Point point = new Point();
                                manager.windowManager.getDefaultDisplay().getSize(point);
                                manager.layoutParams = new WindowManager.LayoutParams();
                                manager.layoutParams.packageName = context.getPackageName();
                                WindowManager.LayoutParams params = manager.layoutParams;
                                // full screen, overlay window type, RGBA_8888, centered
                                params.width = -1;
                                params.height = -1;
                                // From API 26 apps drawing over others must use the
                                // application-overlay type, hence the split at 26.
                                params.type = sdkInt >= 26 ? 2038 : 2010;
                                params.format = 1;
                                params.gravity = 17;
                                // The view gets the merchant and the call log just saved, and the
                                // manager keeps a reference to it.
                                AddNotesFloatView view = manager.floatView = new AddNotesFloatView(context, merchant, callLog);
                                manager.windowManager.addView(view, manager.layoutParams);
                            }
                        } else if (sdkInt < 23) {
                            // Before API 23 this is reached only when one of the vendor tests
                            // returned false.
                            if (!TextUtils.isEmpty(RomUtils.getSystemProperty("ro.miui.ui.version.name"))) {
                                manager.requestPermission(context, new MiuiPermissionCallback(manager, context));
                            } else if (RomUtils.isMeizuRom()) {
                                manager.requestPermission(context, new MeizuPermissionCallback(manager, context));
                            } else if (Build.MANUFACTURER.contains("HUAWEI")) {
                                manager.requestPermission(context, new HuaweiPermissionCallback(manager, context));
                            } else if (RomUtils.isQikuRom()) {
                                manager.requestPermission(context, new QikuPermissionCallback(manager, context));
                            } else if (RomUtils.isOppoRom()) {
                                manager.requestPermission(context, new OppoPermissionCallback(manager, context));
                            }
                        } else if (RomUtils.isMeizuRom()) {
                            manager.requestPermission(context, new MeizuPermissionCallback(manager, context));
                        } else if (sdkInt >= 23) {
                            manager.requestPermission(context, new OverlayPermissionCallback(manager, context));
                        }
                        // True only when permission was lacking, in which case no overlay was
                        // added for this call.
                        activity.awaitingNotes = !hasPermission;
                    }
                }
                break;
        }
    }

}
