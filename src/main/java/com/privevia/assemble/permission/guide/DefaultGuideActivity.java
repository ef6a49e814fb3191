/*
 * Shows a centered guide window with the app's name, icon and numbered steps for enabling the app
 * in the phone's own manager, worded per manufacturer and per mode. startGuide launches it with a
 * "full" extra, and onCreate reads that flag, lowercases Build.MANUFACTURER and builds the
 * matching step text. The start*Settings methods open a vendor manager screen from fixed
 * ComponentName lists, all sharing one currentIndex counter: once any of them has used index 0,
 * every later call for any brand returns at the bounds check while each list holds one entry.
 */
package com.privevia.assemble.permission.guide;

import app.util.TextHelper;
import ui.guide.listener.DefaultGuideClickListener;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Canvas;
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
    public ImageView appIcon;
    public TextView appName;
    public View openButton;
    public String manufacturer;
    public boolean fullMode;

    /**
     * This is the next position to try in whichever list a start*Settings method walks. It is only
     * ever increased, never reset, within one activity instance.
     */
    public int currentIndex = 0;
    /**
     * Each list holds one target screen. Extra entries would act as fallbacks tried in order,
     * since a failed start moves on to the next index.
     */
    public ComponentName[] iqooComponents = new ComponentName[]{
        new ComponentName("com.iqoo.secure", "com.iqoo.secure.MainActivity")
    };
    public ComponentName[] oppoComponents = new ComponentName[] {
            new ComponentName("com.coloros.phonemanager", "com.coloros.phonemanager.FakeActivity")
    };
    public ComponentName[] huaweiComponents = new ComponentName[] {
            new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.mainscreen.MainScreenActivity")
    };
    public ComponentName[] miuiComponents = new ComponentName[] {
            new ComponentName("com.miui.securitycenter", "com.miui.securityscan.MainActivity")
    };

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, such as an
     * application or service context. The boolean selects the longer step text.
     */
    public static  void startGuide(Context context, boolean full){
        Intent intent = new Intent(context, DefaultGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("full", full);
        context.startActivity(intent);
    }

    /**
     * currentIndex is claimed before startActivity, so if the start throws (for example when the
     * package is absent), the recursive call tries the next entry and stops at the bounds check.
     * With one entry, index 0 fails, the index becomes 1, and the retry logs and returns.
     */
    public final void startHuaweiSettings(){
        LogUtils.d("start index ："+currentIndex);
        if(currentIndex >= huaweiComponents.length){
            LogUtils.d("start over index out of array："+currentIndex);
            return;
        }
        try{
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName componentName = huaweiComponents[currentIndex];
            intent.setComponent(componentName);
            // Incrementing before the start keeps a thrown exception from retrying the same
            // component forever.
            currentIndex+=1;
            startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
            LogUtils.d("Exception:"+e.getMessage());
            startHuaweiSettings();
        }
    }
    /**
     * Same claim-then-start walk, over oppoComponents.
     */
    public final void startOppoSettings(){
        LogUtils.d("start index ："+currentIndex);
        if(currentIndex >= oppoComponents.length){
            LogUtils.d("start over index out of array："+currentIndex);
            return;
        }
        try{
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName componentName = oppoComponents[currentIndex];
            intent.setComponent(componentName);
            currentIndex+=1;
            startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
            LogUtils.d("Exception:"+e.getMessage());
            startOppoSettings();
        }
    }
    /**
     * Same walk, over iqooComponents.
     */
    public final void startVivoSettings(){
        LogUtils.d("start index ："+currentIndex);
        if(currentIndex >= iqooComponents.length){
            LogUtils.d("start over index out of array："+currentIndex);
            return;
        }
        try{
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName componentName = iqooComponents[currentIndex];
            intent.setComponent(componentName);
            currentIndex+=1;
            startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
            LogUtils.d("Exception:"+e.getMessage());
            startVivoSettings();
        }
    }
    /**
     * Same walk, over miuiComponents.
     */
    public final void startXiaomiSettings(){
        LogUtils.d("start index ："+currentIndex);
        if(currentIndex >= miuiComponents.length){
            LogUtils.d("start over index out of array："+currentIndex);
            return;
        }
        try{
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName componentName = miuiComponents[currentIndex];
            intent.setComponent(componentName);
            currentIndex+=1;
            startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
            LogUtils.d("Exception:"+e.getMessage());
            startXiaomiSettings();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bm_activity_normal_guide);
        // Defaults to false, the short step text, when the extra is absent.
        fullMode = getIntent().getBooleanExtra("full", false);

        // 限定窗口大小 和 居中显示
        Window window = getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attr = window.getAttributes();
        // Same 70% centered window: a 720x1280 display yields 504x896.
        attr.width = (int) (display.getWidth() * 0.7);
        attr.height = (int) (display.getHeight() * 0.7);
        attr.gravity = Gravity.CENTER;
        window.setAttributes(attr);
        setFinishOnTouchOutside(false);

        openButton = findViewById(R.id.btn_to_open);
        stepText = (TextView)findViewById(R.id.tv_step);
        appIcon = findViewById(R.id.ic_launcher);
        appName = findViewById(R.id.tv_name);

        String appNameStr = ToastUtil.getAppName(this);
        appName.setText(appNameStr);

        // 读取应用图标
        Bitmap bitmap;
        // Locking on the ToastUtil class object keeps this block from running at the same time as
        // other code synchronized on that class.
        synchronized (ToastUtil.class) {
            PackageManager packageManager = null;
            ApplicationInfo applicationInfo = null;
            try {
                packageManager = getApplicationContext().getPackageManager();
                applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            Drawable icon = packageManager.getApplicationIcon(applicationInfo);
            // Non-bitmap drawables are drawn onto a new ARGB_8888 bitmap at their intrinsic size.
            // Math.max(1, ...) keeps both sides at least 1, because some drawables report -1 and
            // createBitmap rejects sizes of zero or below.
            if (icon instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) icon).getBitmap();
            } else {
                bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()),
                        Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                icon.draw(canvas);
            }
        }
        appIcon.setImageBitmap(bitmap);

        StringBuilder builder = new StringBuilder();
        // The raw value is logged before lowercasing, and the brand checks below use
        // equalsIgnoreCase, so either case matches.
        manufacturer = Build.MANUFACTURER;
        LogUtils.d("brand:"+manufacturer);
        manufacturer = manufacturer.toLowerCase();

        openButton.setOnClickListener(new DefaultGuideClickListener(this));

        // Each block compares against a different literal, so at most one runs. Full mode spells
        // out the path from opening the manager app; the short form starts closer to the final
        // switch.
        if("huawei".equalsIgnoreCase(manufacturer)) {
                if(fullMode){
                    // The step needs more pieces than appendFourStrings takes, so plain appends
                    // finish it; with app name "X" the last line reads "3. 找到【X】并打开".
                    TextHelper.appendFourStrings(builder,  "1. 打开【手机管家】\n", "2. 找到【应用启动管理】\n", "3. 找到【", appNameStr);
                    builder.append("】");
                    builder.append("并打开\n");
                } else {
                    TextHelper.appendFourStrings(builder,  "1. 找到【", appNameStr, "】", "并打开\n");
                }
        }

        if("xiaomi".equalsIgnoreCase(manufacturer)) {
            if(fullMode){
                // The four pieces end mid-line with "4. 找到【", which appendThreeStrings completes
                // with the name and the closing bracket.
                TextHelper.appendFourStrings(builder,  "1. 打开【手机管家】, 找到【应用管理】\n", "2. 找到【权限】\n", "3. 找到【自启动管理】\n", "4. 找到【");
                TextHelper.appendThreeStrings(builder, appNameStr, "】", "并打开\n");
            } else {
                TextHelper.appendFourStrings(builder,  "1. 找到【", appNameStr, "】", "并打开\n");
            }
        }

        if("vivo".equalsIgnoreCase(manufacturer)) {
                    if(fullMode) {
                        TextHelper.appendFourStrings(builder, "1. 打开【i管家】\n", "2. 找到【权限管理】\n", "3. 找到【自启动】\n", "4. 找到【");
                        TextHelper.appendThreeStrings(builder, appNameStr, "】", "并打开\n");
                    } else {
                        TextHelper.appendFourStrings(builder,  "1. 点击【权限】tab\n", "2. 找到【自启动】\n", "3. 找到【", appNameStr);
                        builder.append("】");
                        builder.append("并打开\n");
                    }
        }

        if("oppo".equalsIgnoreCase(manufacturer)) {
                    if(fullMode){
                        TextHelper.appendFourStrings(builder, "1. 打开【手机管家】\n", "2. 找到【权限隐私】\n", "3. 找到【自启动管理】\n", "4. 找到【");
                        TextHelper.appendThreeStrings(builder, appNameStr, "】", "并打开\n");
                    } else {
                        TextHelper.appendFourStrings(builder,  "1. 找到【自启动管理】\n", "2. 找到【", appNameStr, "】");
                        builder.append("并打开\n");
                    }

        }

        if("samsung".equalsIgnoreCase(manufacturer)) {
                    if(fullMode){
                        TextHelper.appendFourStrings(builder, "1. 打开【智能管理器】\n", "2. 找到【自动运行应用程序】\n","3. 找到【", appNameStr);
                        builder.append("】");
                        builder.append("并打开\n");
                    } else {
                        TextHelper.appendFourStrings(builder,  "1. 找到【自动运行应用程序】\n", "2. 找到【", appNameStr, "】");
                        builder.append("并打开\n");
                    }
        }

        // For any manufacturer outside these five, no block runs and the step text is set to an
        // empty string.
        stepText.setText(builder.toString());
    }
}
