/*
 * Opens the phone dialer for a GongxuDO item after requesting CALL_PHONE.
 * PermissionHelper.requestPermission receives a callback whose onGranted starts an ACTION_DIAL
 * intent and whose onDenied shows a toast.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taltazo.keyuanbao.api.GongxuDO;
import com.taltazo.keyuanbao.ui.GongxuDetailActivity;

import app.common.PermissionHelper;
import common.permission.PermissionCallback;
import app.common.base.util.ToastUtil;
import app.util.TextHelper;

public class GongxuDialClickListener implements View.OnClickListener {

    public final GongxuDetailActivity activity;
    public final GongxuDO item;

    public GongxuDialClickListener(GongxuDetailActivity activity, GongxuDO item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onGranted() {
                Intent systemPhoneIntent = new Intent(Intent.ACTION_DIAL);
                // The URI is "tel:" followed by the raw phone field, so phone 13800000000 gives
                // tel:13800000000. ACTION_DIAL only fills in the dialer, and the user still
                // presses call.
                systemPhoneIntent.setData(Uri.parse(TextHelper.newBuilder("tel:").append(item.phone).toString()));
                activity.startActivity(systemPhoneIntent);
            }

            @Override
            public void onDenied() {
                ToastUtil.showToast("权限拒绝无法打电话");
            }
        };
        PermissionHelper.requestPermission(activity, callback, "android.permission.CALL_PHONE");
    }
}
