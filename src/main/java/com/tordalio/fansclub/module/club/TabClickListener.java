/*
 * Handles a click on one tab title. It keeps its position and, when clicked, moves vpClub, reached
 * through the adapter's fragment field, to that page.
 */
package com.tordalio.fansclub.module.club;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * tab title 点击事件绑定类
 */
class TabClickListener implements View.OnClickListener{

    final ClubsTabTitleAdapter parent;
    /**
     * Set at construction, so each tab title needs its own listener.
     */
    final int position;
    TabClickListener(ClubsTabTitleAdapter adapter,int position) {
        this.parent=adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        parent.fragment.vpClub.setCurrentItem(position);
    }
}
