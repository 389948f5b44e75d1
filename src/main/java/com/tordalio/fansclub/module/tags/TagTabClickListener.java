/*
 * Handles a click on one tab title. It reports the tap to the GrowingIO agent, then moves the
 * activity's pager to the fixed index this instance was built with.
 */
package com.tordalio.fansclub.module.tags;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TagTabClickListener implements View.OnClickListener {
    final TagsNavigatorAdapter owner;
    final int position;

    TagTabClickListener(TagsNavigatorAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The index is the title's position in the navigator, so tab order and page order have to
        // match.
        owner.activity.vpTags.setCurrentItem(position);
    }
}
