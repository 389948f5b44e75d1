/*
 * Binds CommunityFragment's view fields to views found by id under the given root view, and clears
 * those fields again on unbind. The constructor looks up each view and stores it on the target,
 * and fails at bind time if a required id is missing or the view has another type. unbind sets all
 * of those fields to null and drops the target reference, so the fragment no longer points at the
 * old views. An instance can be unbound only once.
 */
package com.tordalio.fansclub.module.index.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommunityFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, where null marks the binding as already
     * cleared.
     */
    private CommunityFragment target;

    @UiThread
    public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or, for the typed lookups,
        // if the view cannot be cast to the given class. The quoted field name goes into that
        // error message.
        target.miCommunity = Utils.findRequiredViewAsType(source, R.id.mi_community, "field 'miCommunity'", MagicIndicator.class);
        target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
        // flMessage and lineFind use the untyped lookup, so they receive a plain View with no cast
        // check.
        target.flMessage = Utils.findRequiredView(source, R.id.fl_message, "field 'flMessage'");
        target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", FrameLayout.class);
        // The toolbar id is taken from the com.lljjcoder.R class, not the app's R, so the layout
        // must use that id.
        target.toolbar = Utils.findRequiredViewAsType(source, com.lljjcoder.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.miCommunitySmall = Utils.findRequiredViewAsType(source, R.id.mi_community_small, "field 'miCommunitySmall'", MagicIndicator.class);
        target.ivAddSmall = Utils.findRequiredViewAsType(source, R.id.iv_add_small, "field 'ivAddSmall'", ImageView.class);
        target.tvUnreadCountSmall = Utils.findRequiredViewAsType(source, R.id.tv_unread_count_small, "field 'tvUnreadCountSmall'", TextView.class);
        target.flMessageSmall = Utils.findRequiredViewAsType(source, R.id.fl_message_small, "field 'flMessageSmall'", FrameLayout.class);
        target.ivHeaderSmall = Utils.findRequiredViewAsType(source, R.id.iv_header_small, "field 'ivHeaderSmall'", ImageView.class);
        target.flHeaderSmall = Utils.findRequiredViewAsType(source, R.id.fl_header_small, "field 'flHeaderSmall'", FrameLayout.class);
        target.ctlClubPage = Utils.findRequiredViewAsType(source, R.id.ctl_club_page, "field 'ctlClubPage'", CollapsingToolbarLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.lineFind = Utils.findRequiredView(source, R.id.line_find, "field 'lineFind'");
        target.communityTitleRightSmall = Utils.findRequiredViewAsType(source, R.id.community_title_right_small, "field 'communityTitleRightSmall'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityFragment target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the old views be released while the fragment object
        // itself lives on.
        target.miCommunity = null;
        target.vpContainer = null;
        target.flMessage = null;
        target.tvUnreadCount = null;
        target.ivAdd = null;
        target.ivHeader = null;
        target.flHeader = null;
        target.toolbar = null;
        target.miCommunitySmall = null;
        target.ivAddSmall = null;
        target.tvUnreadCountSmall = null;
        target.flMessageSmall = null;
        target.ivHeaderSmall = null;
        target.flHeaderSmall = null;
        target.ctlClubPage = null;
        target.appbar = null;
        target.lineFind = null;
        target.communityTitleRightSmall = null;
    }
}
