package com.tordalio.fansclub.module.find;

import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NoopDialogClickListener implements DialogInterface.OnClickListener {
    final FindNearFragment fragment;

    NoopDialogClickListener(FindNearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        VdsAgent.onClick(this, dialogInterface, i);
    }
}
