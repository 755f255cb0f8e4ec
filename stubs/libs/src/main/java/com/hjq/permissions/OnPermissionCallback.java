// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which isn't served here.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Called with the permissions that were granted; allGranted when none was refused. */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * Called with the permissions that were refused; doNotAskAgain when at least one of them can no
     * longer be asked for (denied with "don't ask again", or barred by policy).
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {}
}
