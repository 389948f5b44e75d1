/*
 * Switches the search pager to a tab's own page when its title is tapped; the index is fixed when
 * the title view is built.
 */
package com.tordalio.fansclub.module.search;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TabClickListener implements View.OnClickListener {
    final SearchTabAdapter owner;
    final int index;

    TabClickListener(SearchTabAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    @Instrumented
                public void onClick(View v) {
        // Records the click with the analytics agent before switching pages.
        VdsAgent.onClick(this, v);
        owner.activity.vpSearch.setCurrentItem(index);
                }
            }
