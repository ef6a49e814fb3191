// Stand-in for EasyFloat's PermissionFragment (EasyFloat is not served by Maven Central): an
// invisible fragment that opens the overlay permission screen and reports the outcome to
// onPermissionResult when the user comes back, then removes itself.
package com.lzf.easyfloat.permission;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

public class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 199;

    /** The request waiting for an answer; only one at a time. */
    public static OnPermissionResult onPermissionResult;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getActivity().getPackageName()));
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        OnPermissionResult result = onPermissionResult;
        onPermissionResult = null;
        if (result != null) {
            result.permissionResult(PermissionUtils.checkPermission(getActivity()));
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
