// Stand-in for XXPermissions' Permission constants (com.hjq.permissions), which aren't served here.
package com.hjq.permissions;

public final class Permission {
    private Permission() {}

    public static final String CALL_PHONE = "android.permission.CALL_PHONE";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
}
