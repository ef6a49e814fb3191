package app.permission.core.runtime;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.PermissionHelper;
import app.permission.PermissionResultListener;
import app.permission.runtime.factory.PermissionRequestFactory;
import common.permission.PermissionCallback;

/**
 * Asks for the permissions through PermissionHelper, then runs grantedAction with the permissions
 * asked for, or deniedAction with those still refused. Either action may be left null.
 */
public class PermissionRequestImpl implements PermissionRequestFactory, PermissionRequest, PermissionCallback {
    public final Context context;
    public String[] permissions = new String[0];
    public PermissionResultListener grantedAction;
    public PermissionResultListener deniedAction;

    public PermissionRequestImpl(Context context) {
        this.context = context;
    }

    @Override
    public PermissionRequest request(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    @Override
    public void start() {
        PermissionHelper.requestPermissions(context, this, permissions);
    }

    @Override
    public void onGranted() {
        if (grantedAction != null) {
            grantedAction.onResult(new ArrayList<>(Arrays.asList(permissions)));
        }
    }

    @Override
    public void onDenied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionHelper.isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        if (deniedAction != null) {
            deniedAction.onResult(denied);
        }
    }
}
