package com.draleno.corelib.runtimepermissions;

/**
 * The outcome of a permission request, under the name some screens use; see
 * {@link PermissionCallback}.
 */
public abstract class PermissionsResultAction extends PermissionCallback {
}
