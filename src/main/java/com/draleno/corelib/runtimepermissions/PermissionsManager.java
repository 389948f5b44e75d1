/*
 * Each request that still needs the user is queued as a Pending holding its permissions, its
 * callback and the answers seen so far. Every result passed to notifyPermissionsChange is offered
 * to all queued requests, matched by permission name and not by request code. Requests that now
 * have an answer for every permission are removed and told either granted or the first permission
 * refused. Requests whose permissions are already held never enter the queue, and the methods that
 * touch the queue are synchronized on the single instance.
 */
package com.draleno.corelib.runtimepermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions and tells each request's callback the outcome. A request whose
 * permissions are all held already is answered at once; otherwise the system asks the user, and
 * the screen passes the answer to {@link #notifyPermissionsChange(String[], int[])} from its
 * onRequestPermissionsResult. A request is answered once all its permissions have an answer.
 * PermissionManager, PermissionHelper and RuntimePermissions hand out this same instance.
 */
public class PermissionsManager {
    /**
     * Used by requests that give no code of their own; results are never told apart by code, only
     * by permission name.
     */
    private static final int DEFAULT_REQUEST_CODE = 1;
    private static final PermissionsManager INSTANCE = new PermissionsManager();

    /**
     * Requests still waiting, in the order they were asked; an entry leaves only once every one of
     * its permissions has an answer.
     */
    private final List<Pending> pending = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns false at the first permission not granted; an empty array gives true.
     */
    public boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean hasAllPermissions(Context context, String[] permissions) {
        return hasPermissions(context, permissions);
    }

    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        requestPermissions(activity, permissions, callback, DEFAULT_REQUEST_CODE);
    }

    public synchronized void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback, int requestCode) {
        // Answered before anything is queued, so onGranted can run inside this call; an empty
        // permission array also ends here.
        if (hasPermissions(activity, permissions)) {
            callback.onGranted();
            return;
        }
        // Queued before the system is asked, so a result delivered straight away still finds it.
        pending.add(new Pending(permissions, callback));
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public synchronized void requestPermissions(Fragment fragment, String[] permissions, PermissionCallback callback) {
        // With no Context attached the check is skipped, and the request is always queued and sent
        // to the system.
        if (fragment.getContext() != null && hasPermissions(fragment.getContext(), permissions)) {
            callback.onGranted();
            return;
        }
        pending.add(new Pending(permissions, callback));
        fragment.requestPermissions(permissions, DEFAULT_REQUEST_CODE);
    }

    public void request(Fragment fragment, String[] permissions, PermissionCallback callback) {
        requestPermissions(fragment, permissions, callback);
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        List<Pending> done = new ArrayList<>();
        // Walks a copy so that finished entries can be removed from pending during the same loop.
        for (Pending request : new ArrayList<>(pending)) {
            if (request.answer(permissions, grantResults)) {
                pending.remove(request);
                done.add(request);
            }
        }
        // Callbacks run only after the queue is updated, so a callback that starts a new request
        // neither sees nor disturbs this pass.
        for (Pending request : done) {
            String denied = request.firstDenied();
            if (denied == null) {
                request.callback.onGranted();
            } else {
                request.callback.onDenied(denied);
            }
        }
    }

    public void handleResult(String[] permissions, int[] grantResults) {
        notifyPermissionsChange(permissions, grantResults);
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        notifyPermissionsChange(permissions, grantResults);
    }

    private static final class Pending {
        final String[] permissions;
        final PermissionCallback callback;
        final Map<String, Boolean> answers = new HashMap<>();

        Pending(String[] permissions, PermissionCallback callback) {
            this.permissions = permissions;
            this.callback = callback;
        }

        /**
         * Records the answers that concern this request; true once every permission has one.
         */
        boolean answer(String[] names, int[] results) {
            // Stops at the shorter of the two arrays; a name asked for by several queued requests
            // is recorded in each of them.
            for (int i = 0; i < names.length && i < results.length; i++) {
                for (String permission : permissions) {
                    if (permission.equals(names[i])) {
                        // A later answer for the same permission overwrites the earlier one, and
                        // answers from separate results add up: a request for CAMERA and
                        // RECORD_AUDIO that gets them in two results completes only on the second.
                        answers.put(permission, results[i] == PackageManager.PERMISSION_GRANTED);
                    }
                }
            }
            for (String permission : permissions) {
                if (!answers.containsKey(permission)) {
                    return false;
                }
            }
            return true;
        }

        String firstDenied() {
            for (String permission : permissions) {
                // A missing or false answer counts as refused; the scan follows the request's own
                // array, so the first refused in that order is reported.
                if (!Boolean.TRUE.equals(answers.get(permission))) {
                    return permission;
                }
            }
            return null;
        }
    }
}
