package com.tordalio.fansclub.module.find;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    final FindNearFragment fragment;

    OpenAppSettingsListener(FindNearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        VdsAgent.onClick(this, dialogInterface, i);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", fragment.getActivity().getApplicationContext().getPackageName(), null));
        fragment.startActivity(intent);
    }
}
