/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: the callback the
 * app implements. See XXPermissions.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
