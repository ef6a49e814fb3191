/*
 * Guards a merchant call behind a runtime permission request. Numbers that are empty or shorter
 * than three characters get a toast and stop. Otherwise it builds a request for
 * PermissionConstants.PERMISSIONS, with SaveContactsCallback on grant and
 * ContactPermissionCallback on denial, then starts it.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.taltazo.keyuanbao.ui.MerchantDetailsActivity;
import com.hjq.toast.ToastUtils;

import app.permission.PermissionManager;
import app.permission.core.runtime.PermissionRequest;
import app.permission.core.runtime.PermissionRequestBuilder;
import app.permission.core.runtime.PermissionRequestImpl;
import app.permission.runtime.PermissionConstants;

public final class MerchantCallClickListener implements View.OnClickListener {
    public final MerchantDetailsActivity activity;

    public MerchantCallClickListener(MerchantDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The length test runs only after TextUtils.isEmpty, so a null phone never reaches
        // length(). "12" is rejected and "110" passes.
        if (TextUtils.isEmpty(activity.merchant.getPhone()) || activity.merchant.getPhone().length() < 3) {
            ToastUtils.show("所选客户无有效号码");
            return;
        }
        PermissionRequestBuilder requestPermission = PermissionManager.with(activity);
        PermissionRequest request = requestPermission
                .build()
                .request(PermissionConstants.PERMISSIONS);
        // All three casts refer to the same request object, so both actions are set on the
        // instance that start() runs.
        PermissionRequestImpl onGranted = (PermissionRequestImpl) request;
        onGranted.grantedAction = new SaveContactsCallback(activity);
        PermissionRequestImpl onDenied = (PermissionRequestImpl) request;
        onDenied.deniedAction = new ContactPermissionCallback(activity);
        PermissionRequestImpl permissionRequest = (PermissionRequestImpl) request;
        permissionRequest.start();
    }
}
