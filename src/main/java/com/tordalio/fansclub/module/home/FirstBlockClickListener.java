package com.tordalio.fansclub.module.home;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.entity.IndexBlockBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.net.URISyntaxException;

class FirstBlockClickListener implements View.OnClickListener {
    final HomeDataCallback owner;
    final IndexBlockBean block;

    FirstBlockClickListener(HomeDataCallback owner, IndexBlockBean block) {
        this.owner = owner;
        this.block = block;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        try {
            owner.fragment.startActivity(Intent.parseUri(this.block.getFirstBlock().getAndroidIntent(), 0));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }
}
