package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.taltazo.keyuanbao.ui.MerchantDetailsActivity;
import com.hjq.toast.ToastUtils;

import a.x.a.b_2;
import a.x.a.c_2;
import a.x.a.i.a_2;
import a.x.a.i.g_2;
import a.x.a.i.h_2;
import a.x.a.i.i_2;

public final class MerchantCallClickListener implements View.OnClickListener {
    public final MerchantDetailsActivity activity;

    public MerchantCallClickListener(MerchantDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Phones that are empty or shorter than 3 characters are rejected before any permission
        // request.
        if (TextUtils.isEmpty(activity.merchant.getPhone()) || activity.merchant.getPhone().length() < 3) {
            ToastUtils.show("所选客户无有效号码");
            return;
        }
        c_2 requestPermission = (c_2) b_2.b(activity);
        h_2 request = ((i_2) requestPermission
                .a())
                .a(g_2.a);
        a_2 onGranted = (a_2) request;
        // Both callbacks are attached to the same request before start() is called.
        onGranted.c = new SaveContactsCallback(activity);
        a_2 onDenied = (a_2) request;
        onDenied.d = new ContactPermissionCallback(activity);
        a_2 permissionRequest = (a_2) request;
        permissionRequest.start();
    }
}
