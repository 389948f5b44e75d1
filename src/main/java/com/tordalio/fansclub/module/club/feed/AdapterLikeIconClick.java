/*
 * Click listener that passes its stored image button and moment to MomentAdapter.showPopupMenu, so
 * the adapter can show the moment's popup menu next to that button. The tap is reported to the
 * VdsAgent analytics hook before the menu opens.
 */
package com.tordalio.fansclub.module.club.feed;

import android.view.View;
import android.widget.ImageButton;

import com.tordalio.fansclub.entity.MomentListBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AdapterLikeIconClick implements View.OnClickListener {
    final MomentAdapter adapter;
    final ImageButton button;
    final MomentListBean moment;

    AdapterLikeIconClick(MomentAdapter momentAdapter, ImageButton imageButton, MomentListBean listBean) {
        this.adapter = momentAdapter;
        this.button = imageButton;
        this.moment = listBean;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
               VdsAgent.onClick(this, view);
        this.adapter.showPopupMenu(this.button, this.moment);
    }
}
