package app.permission.core.runtime;

import android.content.Context;

import app.permission.core.source.FragmentPermissionHost;
import app.permission.runtime.factory.PermissionRequestFactory;

/**
 * Starts a permission request from an activity or a fragment.
 */
public class PermissionRequestBuilder {
    public final Context context;

    public PermissionRequestBuilder(Context context) {
        this.context = context;
    }

    public PermissionRequestBuilder(FragmentPermissionHost host) {
        this(host.getContext());
    }

    public PermissionRequestFactory build() {
        return new PermissionRequestImpl(context);
    }

    public PermissionRequest permission(String... permissions) {
        return build().request(permissions);
    }
}
