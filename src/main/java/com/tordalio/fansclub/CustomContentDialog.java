package com.tordalio.fansclub;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog showing the given layout; not cancelled by touches outside it.
 */
public class CustomContentDialog extends Dialog {
    private int layoutRes;

    /**
     * The layout is set before layoutRes is stored. Only outside touches are blocked; Back still
     * cancels the dialog.
     */
    public CustomContentDialog(Context context, int themeResId, int layoutRes) {
        super(context, themeResId);
        setContentView(layoutRes);
        this.layoutRes = layoutRes;
        setCanceledOnTouchOutside(false);
    }

}
