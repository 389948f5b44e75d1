/*
 * Binds the fragment's seven views to its fields and clears them again, in the Butterknife style.
 * The constructor fills the target's fields from the given root view. unbind may be called only
 * once; after it, every bound field of the target is null and this binder keeps no target.
 */
package com.tordalio.fansclub.module.club.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ClubTopicListFragment_ViewBinding implements Unbinder {
    private ClubTopicListFragment target;

    @UiThread
    public ClubTopicListFragment_ViewBinding(ClubTopicListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view has another
        // type. The quoted field name is only used in that error message.
        target.lrvFeedList = Utils.findRequiredViewAsType(source, R.id.lrv_feed_list, "field 'lrvFeedList'", LRecyclerView.class);
        target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
        target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
        target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
        target.tvGroupJoin = Utils.findRequiredViewAsType(source, R.id.tv_group_join, "field 'tvGroupJoin'", TextView.class);
        target.srlGroupJoin = Utils.findRequiredViewAsType(source, R.id.srl_group_join, "field 'srlGroupJoin'", ShadowRelativeLayout.class);
        target.rlGroupFive = Utils.findRequiredViewAsType(source, R.id.rl_group_five, "field 'rlGroupFive'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClubTopicListFragment target = this.target;
        // A second unbind ends here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lrvFeedList = null;
        target.ivNone = null;
        target.tvNone = null;
        target.llNone = null;
        target.tvGroupJoin = null;
        target.srlGroupJoin = null;
        target.rlGroupFive = null;
    }
}
