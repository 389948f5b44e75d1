/*
 * Builds a two-button confirm dialog that back press cannot close. The constructor inflates the
 * layout, shows the given text in the title view and wires cancel to CancelButtonListener and OK
 * to OkButtonListener, which calls onConfirm.
 */
package com.tordalio.fansclub.module.publish;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.tordalio.fansclub.R;

public class CustomConfirmDialog extends Dialog {

    public CustomConfirmDialog(Context context, String content) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_cancel_or_ok);
        setCancelable(false);
        ((TextView) findViewById(R.id.dialog_title_tv)).setText(content);
        findViewById(R.id.cancel_tv).setOnClickListener(new CancelButtonListener(this));
        findViewById(R.id.ok_tv).setOnClickListener(new OkButtonListener(this));
    }

    /**
     * Run by the OK button's listener; the dialog stays open after OK unless an override closes
     * it.
     */
    public void onConfirm() {
    }


}
