package com.tordalio.fansclub.module.home;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TabClickListener implements View.OnClickListener {
    final HomeTabAdapter adapter;
    final int position;

    TabClickListener(HomeTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        adapter.fragment.vpHome.setCurrentItem(position);
    }
}
