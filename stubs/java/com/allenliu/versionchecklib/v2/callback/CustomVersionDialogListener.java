// Stands in for the update checker versionchecklib (com.allenliu), which is not served: lets the
// app supply its own update dialog. Its buttons are the views with the ids
// versionchecklib_version_dialog_commit and versionchecklib_version_dialog_cancel.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {

    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
