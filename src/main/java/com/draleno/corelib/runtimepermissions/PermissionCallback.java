package com.draleno.corelib.runtimepermissions;

/**
 * Told once per request: onGranted when every permission asked for is granted, else onDenied with
 * the first permission that was refused.
 */
public abstract class PermissionCallback {
    public abstract void onGranted();

    /**
     * Receives the first refused permission in the request's own order, never null.
     */
    public abstract void onDenied(String permission);
}
