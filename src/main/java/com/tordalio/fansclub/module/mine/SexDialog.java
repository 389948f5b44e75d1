package com.tordalio.fansclub.module.mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tordalio.fansclub.R;

/**
 * Asks the user to pick a sex. The choice is handed to the listener as the profile's code,
 * "1" for 男 and "2" for 女, and the dialog closes.
 */
public class SexDialog extends Dialog {

    private OnSexSelectedListener listener;

    public SexDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex);
        // The codes are strings, "1" and "2", not ints.
        findViewById(R.id.tv_choose_boy).setOnClickListener(v -> select("1"));
        findViewById(R.id.tv_choose_girl).setOnClickListener(v -> select("2"));
    }

    /**
     * Without a listener the choice is dropped, but the dialog still closes.
     */
    private void select(String sex) {
        if (listener != null) {
            listener.onSexSelected(sex);
        }
        // Dismisses only after the listener has been called.
        dismiss();
    }

    public void setListener(OnSexSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSexSelectedListener {
        void onSexSelected(String sex);
    }
}
