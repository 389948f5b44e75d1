/*
 * ButterKnife binding for the tag page: the constructor fills the fragment's four tab TextViews
 * and its LRecyclerView from the inflated view, and unbind sets them back to null.
 */
package com.tordalio.fansclub.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class FindTagsFragment_ViewBinding implements Unbinder {
    private FindTagsFragment target;

    @UiThread
    public FindTagsFragment_ViewBinding(FindTagsFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or has the wrong view
        // type.
        target.tagsAll = Utils.findRequiredViewAsType(source, R.id.tags_all, "field 'tagsAll'", TextView.class);
        target.tagsDay = Utils.findRequiredViewAsType(source, R.id.tags_day, "field 'tagsDay'", TextView.class);
        target.tagsWeek = Utils.findRequiredViewAsType(source, R.id.tags_week, "field 'tagsWeek'", TextView.class);
        target.tagsMonth = Utils.findRequiredViewAsType(source, R.id.tags_month, "field 'tagsMonth'", TextView.class);
        target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindTagsFragment target = this.target;
        // target is nulled below, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagsAll = null;
        target.tagsDay = null;
        target.tagsWeek = null;
        target.tagsMonth = null;
        target.rvTags = null;
    }
}
