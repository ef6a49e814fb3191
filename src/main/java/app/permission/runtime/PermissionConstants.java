package app.permission.runtime;

import android.Manifest;

/**
 * Permission groups asked for together.
 */
public class PermissionConstants {
    /** Reading and writing the phone's contacts. */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
}
