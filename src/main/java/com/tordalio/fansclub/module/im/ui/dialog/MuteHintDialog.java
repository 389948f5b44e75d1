/*
 * Shows a full-screen mute notice that closes from its close icon and passes the dismissal to the
 * listener given at construction.
 */
package com.tordalio.fansclub.module.im.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tordalio.fansclub.R;
import com.draleno.corelib.util.ClickDebouncer;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class MuteHintDialog extends Dialog {
    public MuteHintDialog(@NonNull Context context, DialogInterface.OnDismissListener dismissListener) {
        super(context, R.style.FullScreenDialogStyle);
        // The listener runs on any dismissal, whether from the close icon or elsewhere.
        setOnDismissListener(dismissListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_mute_hint);
        ClickDebouncer.bindDebouncedRunnable(findViewById(R.id.iv_close),
                this::dismiss);
    }

    @Override
    public void show() {
        try {
            super.show();
            VdsAgent.showDialog(this);
            // Window attributes are changed only after super.show() has set the window up, to
            // force full width and height; failures are printed and the show is otherwise left as
            // is.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
