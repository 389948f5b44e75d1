/*
 * Opens the destination for a tag clicked in TagAdapter: an ordinary tag starts the group page for
 * its id, and the location tag starts the map screen with its name, latitude and longitude.
 */
package com.tordalio.fansclub.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.tordalio.fansclub.entity.TagsBean;
import com.tordalio.fansclub.module.group.GroupPageActivity;
import com.tordalio.fansclub.module.showmap.ShowMapActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TagClickListener2 implements View.OnClickListener {
    final TagAdapter adapter;
    final TagsBean tag;
    final ViewGroup parent;

    TagClickListener2(TagAdapter adapter, TagsBean tag, ViewGroup parent) {
        this.adapter = adapter;
        this.tag = tag;
        this.parent = parent;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // id -377 marks a location tag
        if (tag.getId() != -377) {
            // The group page starts from the adapter's context, while the map uses the parent
            // view's context.
            GroupPageActivity.Companion.start(adapter.context, tag.getId());
        } else {
            ShowMapActivity.start(parent.getContext(), tag.getTag(), tag.getLatitude(), tag.getLongitude());
        }
    }
}
