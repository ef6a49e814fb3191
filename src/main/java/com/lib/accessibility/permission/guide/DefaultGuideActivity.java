/*
 * Shows a centered dialog at 70% of the default display with the app's icon, its label and
 * numbered Chinese steps telling the user where to turn the app on in the manufacturer's
 * auto-start or launch-management screen. The boolean extra "full" picks a longer path that starts
 * from the vendor's manager app instead of a shorter one. The open button gets a
 * GuideVendorListener built with this activity. The four start*Settings methods launch the
 * matching component from a per-brand array, all sharing the index cursor.
 */
package com.lib.accessibility.permission.guide;

import app.common.base.util.ToastUtil;
import app.guide.listener.GuideVendorListener;
import app.support.util.Logger;
import app.util.TextHelper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;

public class DefaultGuideActivity extends Activity {
    public TextView stepText;
    public TextView nameText;
    public View openButton;
    public ImageView iconView;
    /**
     * Read from the "full" extra in onCreate, false when the extra is absent; picks the long or
     * short step list.
     */
    public boolean fullGuide;

    /**
     * Build.MANUFACTURER in lower case, e.g. "HUAWEI" is stored as "huawei".
     */
    public String brand;
    /**
     * Cursor shared by all four start methods; each attempt advances it and nothing in this class
     * resets it, so once one entry has been tried a later call on any of the one-entry arrays only
     * logs that the index is out of range.
     */
    public int index = 0;

    /**
     * Each brand's array holds one component; adding entries lets the start method fall through to
     * them when an earlier launch throws.
     */
    public ComponentName[] vivoComponents = {
            new ComponentName("com.iqoo.secure",
                    "com.iqoo.secure.MainActivity")
    };

    public ComponentName[] oppoComponents = {
            new ComponentName("com.coloros.phonemanager",
                    "com.coloros.phonemanager.FakeActivity")
    };


    public ComponentName[] huaweiComponents = {
            new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.mainscreen.MainScreenActivity")
    };

    public ComponentName[] xiaomiComponents = {
            new ComponentName("com.miui.securitycenter",
                    "com.miui.securityscan.MainActivity")
    };


    /**
     * Launches huaweiComponents[index], advancing index before startActivity so that a throwing
     * launch makes the recursive call try the next entry; recursion stops once index reaches the
     * array length. With the single entry shown, a throw at index 0 leaves index 1 and the retry
     * only logs. The Oppo, Vivo and Xiaomi methods below repeat these steps on their own arrays.
     */
    public final void startHuaweiSettings() {
        Logger.logDebug(TextHelper.newBuilder("start index ：").append(index).toString());
        if (index >= huaweiComponents.length) {
            Logger.logDebug(TextHelper.newBuilder("start over index out of array：").append(index).toString());
        } else {
            try {
                Intent intent = new Intent();
                intent.addFlags(268435456);
                intent.setComponent(this.huaweiComponents[index]);
                // Incremented before the launch so a throw still moves past this entry; otherwise
                // the retry would start the same component again without end.
                this.index++;
                this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logDebug("Exception:" + e.getMessage());
                // try the next candidate component
                this.startHuaweiSettings();
            }

        }
    }

    public final void startOppoSettings() {
        Logger.logDebug(TextHelper.newBuilder("start index ：").append(index).toString());
        if (index >= oppoComponents.length) {
            Logger.logDebug(TextHelper.newBuilder("start over index out of array：").append(index).toString());
        } else {
            try {
                Intent intent = new Intent();
                intent.addFlags(268435456);
                intent.setComponent(this.oppoComponents[index]);
                this.index++;
                this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logDebug("Exception:" + e.getMessage());
                this.startOppoSettings();
            }

        }
    }

    public final void startVivoSettings() {
        Logger.logDebug(TextHelper.newBuilder("start index ：").append(index).toString());
        if (index >= vivoComponents.length) {
            Logger.logDebug(TextHelper.newBuilder("start over index out of array：").append(index).toString());
        } else {
            try {
                Intent intent = new Intent();
                intent.addFlags(268435456);
                intent.setComponent(this.vivoComponents[index]);
                this.index++;
                this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logDebug("Exception:" + e.getMessage());
                this.startVivoSettings();
            }

        }
    }

    public final void startXiaomiSettings() {
        Logger.logDebug(TextHelper.newBuilder("start index ：").append(index).toString());
        if (index >= xiaomiComponents.length) {
            Logger.logDebug(TextHelper.newBuilder("start over index out of array：").append(index).toString());
        } else {
            try {
                Intent intent = new Intent();
                intent.addFlags(268435456);
                intent.setComponent(this.xiaomiComponents[index]);
                this.index++;
                this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logDebug("Exception:" + e.getMessage());
                this.startXiaomiSettings();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bm_activity_normal_guide);
        fullGuide = this.getIntent().getBooleanExtra("full",false);
        Window window = this.getWindow();
        WindowManager m = this.getWindowManager();
        Display d = m.getDefaultDisplay();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) ((double) d.getWidth() * 0.7D);
        p.height = (int) ((double) d.getHeight() * 0.7D);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        // Outside touches don't finish the dialog; unlike the base guide, back is not blocked
        // here.
        this.setFinishOnTouchOutside(false);
        openButton = this.findViewById(R.id.btn_to_open);
        stepText = (TextView) this.findViewById(R.id.tv_step);
        iconView = (ImageView) this.findViewById(R.id.ic_launcher);
        nameText = (TextView) this.findViewById(R.id.tv_name);


        // Stays null if the label lookup throws, for example when labelRes is 0 because the label
        // is not a string resource and getString cannot resolve id 0.
        String applicationName = null;

        // Locks the ToastUtil class object, so this lookup runs one at a time with any other
        // code locking that class.
        synchronized(ToastUtil.class) {
            try {
                int resId = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).applicationInfo.labelRes;
                applicationName = this.getResources().getString(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        nameText.setText(applicationName);
        Bitmap bitmap;
        synchronized(ToastUtil.class) {
            PackageManager pm = this.getApplicationContext().getPackageManager();
            ApplicationInfo info = null;
            try {
                info = pm.getApplicationInfo(this.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                //NOOP
            }
            Drawable icon = pm.getApplicationIcon(info);
            // A BitmapDrawable's own bitmap is used directly; any other drawable, such as an
            // adaptive icon, is drawn into a new ARGB_8888 bitmap at its intrinsic size.
            if (icon instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) icon).getBitmap();
            } else {
                // Math.max(1, ...) guards drawables without an intrinsic size, which report -1;
                // such an icon gets a 1x1 bitmap, since createBitmap rejects sizes below 1.
                bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()),
                        Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                icon.draw(canvas);
            }
        }
        iconView.setImageBitmap(bitmap);

        StringBuilder sb = new StringBuilder();
        this.brand = android.os.Build.MANUFACTURER;
        Logger.logDebug(TextHelper.newBuilder("brand:").append(this.brand).toString());
        // Lowercased only after the raw value is logged; the comparisons below use
        // equalsIgnoreCase, so they match either way.
        this.brand = brand.toLowerCase();

        openButton.setOnClickListener(new GuideVendorListener(this));

        // Any manufacturer not listed here leaves sb empty, so stepText is set to an empty string.
        if("huawei".equalsIgnoreCase(brand)) {
            if(fullGuide){
                // Full Huawei path: open the phone manager, find app launch management, then find
                // the app's name and turn it on.
                TextHelper.appendFourStrings(sb,"1. 打开【手机管家】\n","2. 找到【应用启动管理】\n","3. 找到【", applicationName);
                sb.append("】");
                sb.append("并打开\n");
            }else{
                TextHelper.appendFourStrings(sb,"1. 找到【", applicationName, "】", "并打开\n");
            }
        }else if("xiaomi".equalsIgnoreCase(brand)) {
            if(fullGuide) {
                // Xiaomi's full path goes through app management, permissions and auto-start
                // management before the app's name, split across two append calls.
                TextHelper.appendFourStrings(sb, "1. 打开【手机管家】, 找到【应用管理】\n", "2. 找到【权限】\n", "3. 找到【自启动管理】\n", "4. 找到【");
                TextHelper.appendThreeStrings(sb, applicationName, "】", "并打开\n");
            }else{
                TextHelper.appendFourStrings(sb,"1. 找到【", applicationName, "】", "并打开\n");
            }
        }else if("vivo".equalsIgnoreCase(brand)) {
            if(fullGuide) {
                TextHelper.appendFourStrings(sb, "1. 打开【i管家】\n", "2. 找到【权限管理】\n", "3. 找到【自启动】\n", "4. 找到【");
                TextHelper.appendThreeStrings(sb, applicationName, "】", "并打开\n");
            }else{
                // Vivo's short path starts from the permissions tab and the auto-start entry,
                // while the full one begins in the i Manager app.
                TextHelper.appendFourStrings(sb, "1. 点击【权限】tab\n", "2. 找到【自启动】\n", "3. 找到【", applicationName);
                sb.append("】");
                sb.append("并打开\n");
            }
        } else if ("oppo".equalsIgnoreCase(brand)){
            if(fullGuide) {
                TextHelper.appendFourStrings(sb,"1. 打开【手机管家】\n", "2. 找到【权限隐私】\n", "3. 找到【自启动管理】\n", "4. 找到【");
                TextHelper.appendThreeStrings(sb, applicationName, "】", "并打开\n");
            }else{
                // Oppo's short path starts at auto-start management; the full one first opens the
                // phone manager and privacy permissions.
                TextHelper.appendFourStrings(sb, "1. 找到【自启动管理】\n", "2. 找到【", applicationName, "】");
                sb.append("并打开\n");
            }
        }else if ("samsung".equalsIgnoreCase(brand)){
            if(fullGuide) {
                // Samsung's steps point to the smart manager's auto-run apps list.
                TextHelper.appendFourStrings(sb,"1. 打开【智能管理器】\n","2. 找到【自动运行应用程序】\n", "3. 找到【", applicationName);
                sb.append("】");
                sb.append("并打开\n");
            }else{
                TextHelper.appendFourStrings(sb, "1. 找到【自动运行应用程序】\n", "2. 找到【", applicationName, "】");
                sb.append("并打开\n");
            }
        }

        stepText.setText(sb.toString());

    }

}
