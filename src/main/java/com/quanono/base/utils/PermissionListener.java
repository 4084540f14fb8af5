/*
 * Callback for the outcome of a permission request; onDenied receives the refused permissions.
 */
package com.quanono.base.utils;

import java.util.List;

public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
