/*
 * Handles a click on one TagsBean for a TagFlowAdapter: when the tag's id is nonzero, it starts
 * TagsActivity from the adapter's context and passes the id as the "tagId" extra.
 */
package com.tordalio.fansclub.adapter;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.entity.TagsBean;
import com.tordalio.fansclub.module.tags.TagsActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TagClickListener implements View.OnClickListener {
    final TagFlowAdapter owner;
    final TagsBean tag;

    TagClickListener(TagFlowAdapter adapter, TagsBean tag) {
        this.owner = adapter;
        this.tag = tag;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The VdsAgent call comes before the id check, so it runs on every click.
        VdsAgent.onClick(this, v);
        // A tag with id 0 is ignored and opens no screen.
        if (tag.getId() != 0) {
            Intent intent = new Intent();
            intent.putExtra("tagId", tag.getId());
            intent.setClass(owner.context, TagsActivity.class);
            owner.context.startActivity(intent);
        }
    }
}
