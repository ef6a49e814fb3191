/*
 * Opens a phone maker's auto-start settings screen by trying a fixed list of settings activities
 * per vendor in order, then shows a guide screen over it. All five vendor methods share one static
 * cursor, `launchIndex`, that picks the next component to try. Each failed launch advances the
 * cursor and retries by recursion. When the cursor passes the end of the array,
 * `DefaultGuideActivity.startGuide(mContext, true)` is shown instead. Because the cursor is shared
 * and only incremented here, a count left by one vendor sequence carries into the next call.
 */
package permission.autostart;

import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.privevia.assemble.permission.guide.DefaultGuideActivity;
import com.privevia.assemble.permission.guide.HuaweiGuideActivity;
import com.privevia.assemble.permission.guide.VivoGuideActivity;

/**
 * @Description: 自启管理开启器
 */
public class AutoStartLauncher {

    /**
     * Index of the next component to try; it is shared across every vendor array and is
     * incremented before each launch attempt, so a failed attempt moves to the next entry.
     */
    public static int launchIndex = 0;

    /**
     * Vivo and iQOO settings screens, tried in order; the `PurviewTabActivity` entry at index 1 is
     * the one that gets the Vivo-specific guide.
     */
    public static ComponentName[] vivoComponents = new ComponentName[]{
            new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity"),
            new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"),
            new ComponentName("com.iqoo.secure", "com.iqoo.secure.safeguard.PurviewTabActivity"),
            new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity")
    };

    public static ComponentName[] huaweiComponents = new ComponentName[]{
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity")
    };

    public static ComponentName[] miuiComponents = new ComponentName[]{
            new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
    };

    public static ComponentName[] oppoComponents = new ComponentName[]{
            new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),

            new ComponentName("com.coloros.safecenter", "com.coloros.privacypermissionsentry.PermissionTopActivity"),

            new ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),

            new ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity")
    };

    // 华为指南
    public static void startHuaweiSettings(Context mContext) {
        // If the cursor starts at 2 or more, the first branch is taken at once and only the
        // default guide opens, since this array has two entries.
        LogUtils.log("start index ："+ launchIndex);
        if (launchIndex >= huaweiComponents.length) {
            LogUtils.log("start over index out of array："+ launchIndex);
            DefaultGuideActivity.startGuide(mContext, true);
            return;
        }
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The index is read and then incremented before `startActivity`, so when the launch
            // throws (for example `ActivityNotFoundException` if the component isn't installed)
            // the recursive retry uses the next entry.
            intent.setComponent(huaweiComponents[launchIndex]);
            launchIndex++;
            mContext.startActivity(intent);

            // The Huawei guide is started after the settings screen so that it appears on top of
            // it.
            Intent guideIntent = new Intent(mContext, HuaweiGuideActivity.class);
            guideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(guideIntent);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("Exception:"+e.getMessage());
            // The recursion ends because every failure raises `launchIndex`, so the depth is at
            // most the array length. The toast below runs after the retry returns, once for each
            // failed entry.
            startHuaweiSettings(mContext);
            ToastUtil.show("找到【自启动】权限并打开");
        }
    }

    // oppo指南
    public static void startOppoSettings(Context mContext) {
        LogUtils.log("start index ："+launchIndex);
        if (launchIndex >= oppoComponents.length) {
            LogUtils.log("start over index out of array："+ launchIndex);
            DefaultGuideActivity.startGuide(mContext, true);
            return;
        }
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(oppoComponents[launchIndex]);
            launchIndex++;
            mContext.startActivity(intent);
            // On success a `false` flag is passed, whereas running out of entries passes `true`.
            DefaultGuideActivity.startGuide(mContext, false);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("Exception:"+e.getMessage());
            startOppoSettings(mContext);
            ToastUtil.show("找到【自启动】权限并打开");
        }
    }

    /**
     * Samsung screens; it follows the same pattern as the other arrays, and `startSamsungSettings`
     * below walks it the same way.
     */
    public static ComponentName[] samsungComponents = new ComponentName[]{
            new ComponentName("com.samsung.android.sm", "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity"),
            new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm_cn.autorun.ui.AutoRunActivity"),
            new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity"),
        };

    public static void startSamsungSettings(Context mContext) {
        LogUtils.log("start index ："+ launchIndex);
        if (launchIndex >= samsungComponents.length) {
            LogUtils.log("start over index out of array："+ launchIndex);
            DefaultGuideActivity.startGuide(mContext, true);
            return;
        }
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(samsungComponents[launchIndex]);
            launchIndex++;
            mContext.startActivity(intent);
            DefaultGuideActivity.startGuide(mContext, false);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("Exception:"+e.getMessage());
            startSamsungSettings(mContext);
            ToastUtil.show("找到【自启动】权限并打开");
        }
    }

    // vivo指南
    public static void startVivoSettings(Context mContext) {
        LogUtils.log("start index ："+ launchIndex);
        if (launchIndex >= vivoComponents.length) {
            LogUtils.log("start over index out of array："+ launchIndex);
            DefaultGuideActivity.startGuide(mContext, true);
            return;
        }
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = vivoComponents[launchIndex];
            intent.setComponent(comp);
            launchIndex++;
            mContext.startActivity(intent);
            // The class name is read from the component just launched, not from `launchIndex`,
            // which has already moved on.
            String curClassName = comp.getClassName();
            // 如果跳转的是“应用管理”，那么就再显示指南
            if (curClassName.equals("com.vivo.permissionmanager.activity.PurviewTabActivity")) {

                // vivo引导页
                Intent guideIntent = new Intent(mContext, VivoGuideActivity.class);
                guideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(guideIntent);

            } else {
                // Every other Vivo entry falls back to the default guide with `false`.
                DefaultGuideActivity.startGuide(mContext, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("Exception:"+e.getMessage());
            startVivoSettings(mContext);
            ToastUtil.show("找到【自启动】权限并打开");
        }
    }

    // 小米指南
    public static void startXiaomiSettings(Context mContext) {
        // With one entry here, one failure is enough to exhaust the list, and the second call
        // opens the default guide with `true`.
        LogUtils.log("start index ："+ launchIndex);
        if (launchIndex >= miuiComponents.length) {
            LogUtils.log("start over index out of array："+ launchIndex);
            DefaultGuideActivity.startGuide(mContext, true);
            return;
        }
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(miuiComponents[launchIndex]);
            launchIndex++;
            // Unlike the other vendors, a successful launch shows no guide screen.
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("Exception:"+e.getMessage());
            startXiaomiSettings(mContext);
            ToastUtil.show("找到【自启动】权限并打开");
        }
    }

}
