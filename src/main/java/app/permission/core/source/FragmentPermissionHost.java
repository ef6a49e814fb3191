package app.permission.core.source;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * A fragment that asks for permissions; the request runs in the fragment's context.
 */
public class FragmentPermissionHost {
    public final Fragment fragment;

    public FragmentPermissionHost(Fragment fragment) {
        this.fragment = fragment;
    }

    public Context getContext() {
        return fragment.getContext();
    }
}
