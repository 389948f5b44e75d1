// Stand-in for the GrowingIO analytics SDK (com.growingio), a service that is not rebuilt. Every
// call site makes the real framework call (show, loadUrl, add, ...) itself and then reports it
// here, so these hooks record nothing and do nothing.
package com.growingio.android.sdk.autoburry;

public class VdsAgent {

    private VdsAgent() {
    }

    public static void onClick(Object listener, Object view) {
    }

    public static void onClick(Object listener, Object dialog, int which) {
    }

    public static void onItemClick(Object listener, Object parent, Object view, int position, long id) {
    }

    public static void onOptionsItemSelected(Object owner, Object item) {
    }

    public static void handleClickResult(Boolean handled) {
    }

    public static void onNewIntent(Object activity, Object intent) {
    }

    public static void onReceiveLocation(Object listener, Object location) {
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerId, Object fragment, String tag,
                                                Object result) {
    }

    public static void onFragmentShow(Object transaction, Object fragment, Object result) {
    }

    public static void showToast(Object toast) {
    }

    public static void showDialog(Object dialog) {
    }

    public static void showAlertDialogBuilder(Object builder, Object dialog) {
    }

    public static void showAtLocation(Object popup, Object parent, int gravity, int x, int y) {
    }

    public static void showAsDropDown(Object popup, Object anchor, int xOff, int yOff) {
    }

    /** No tracking agent is present, so no class is ever one it tracks. */
    public static boolean isRightClass(String owner, String method, String descriptor, String trackedClass) {
        return false;
    }

    public static void loadUrl(Object webView, String url) {
    }
}
