package com.draleno.corelib.runtimepermissions;

/**
 * Another name some screens use for the permission requests of {@link PermissionsManager}.
 */
public class RuntimePermissions {
    /**
     * Same single instance as PermissionsManager.getInstance(), so pending requests are shared.
     */
    public static PermissionsManager getInstance() {
        return PermissionsManager.getInstance();
    }
}
