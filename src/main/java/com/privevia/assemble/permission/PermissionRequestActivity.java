/*
 * Runs as an invisible activity that requests the permissions passed in the "EXTRA_PERMISSION"
 * string array extra. It reports the outcome to the static PermissionHelper.callback, either right
 * away when everything is already granted or from onRequestPermissionsResult. It clears the
 * callback and finishes either way, so each launch answers at most once.
 */
package com.privevia.assemble.permission;

import app.common.PermissionHelper;
import app.common.base.util.LogUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

public class PermissionRequestActivity extends Activity {

    public String[] permissions;

    public static final int defaultValue = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);

        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        // A 1x1 window in the top-left corner with FLAG_NOT_TOUCHABLE keeps the activity out of
        // sight and lets touches reach what lies behind it while the system prompt runs.
        params.height = 1;
        params.width = 1;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        Intent intent =  getIntent();
        if(intent!=null){
            permissions = intent.getStringArrayExtra("EXTRA_PERMISSION");
        }
        // If everything is already granted, no request is made. onRequestPermissionsResult is then
        // never called, so the callback and finish() run here instead.
        if(!PermissionHelper.isAllGranted(this,permissions)){
            // Request code 33 must match the check in onRequestPermissionsResult, or the callback
            // is never answered.
            ActivityCompat.requestPermissions(this, permissions,33);
        } else {
            if (PermissionHelper.callback != null) {
                PermissionHelper.callback.onGranted();
                PermissionHelper.callback = null;
            }
            finish();
        }
    }




    @Override
    public void onDestroy() {
        LogUtils.info("onDestroy");
        super.onDestroy();
    }


    @Override
    public void onResume() {
        LogUtils.info("onResume");
        super.onResume();
    }






    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtils.info("onRequestPermissionsResult--- requestCode:"+requestCode);
        if(33==requestCode) {
            if (PermissionHelper.callback != null) {
                boolean result = true;
                // Every entry must be PERMISSION_GRANTED. An empty array, which the platform
                // delivers when a request is interrupted, counts as denied. E.g. [GRANTED, DENIED]
                // stops at the second entry and calls onDenied.
                if (grantResults.length >= 1) {
                    int permissionResult = PackageManager.PERMISSION_GRANTED;
                    for (int r : grantResults) {
                        if (r != permissionResult) {
                            result = false;
                            break;
                        }
                    }
                }
                else{
                    result = false;
                }
                if (result == true) {
                    PermissionHelper.callback.onGranted();
                } else {
                    PermissionHelper.callback.onDenied();
                }
                // Clearing the static callback makes it fire at most once and stops it from
                // holding the caller after this activity ends.
                PermissionHelper.callback = null;
            }

        }

        // The activity finishes for any request code, so it never lingers.
        finish();
    }
}
