/*
 * View binder for MemberClubActivity. The constructor finds the toolbar, collapsing header, pager
 * and indicator in a source view and stores them in the activity's fields, and unbind sets those
 * fields back to null. Each lookup goes through Utils.findRequiredViewAsType, which throws when
 * the view is missing or has another type. The error message names the field.
 */
package com.tordalio.fansclub.module.club.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lljjcoder.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MemberClubActivity_ViewBinding implements Unbinder {
    private MemberClubActivity target;

    @UiThread
    public MemberClubActivity_ViewBinding(MemberClubActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberClubActivity_ViewBinding(MemberClubActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source,
                com.tordalio.fansclub.R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'",
                CollapsingToolbarLayout.class);
        target.vpClubMember = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.vp_club_member,
                "field 'vpClubMember'", ViewPager.class);
        target.miMember = Utils.findRequiredViewAsType(source, com.tordalio.fansclub.R.id.mi_member,
                "field 'miMember'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberClubActivity target = this.target;
        // A binding can be cleared only once. The target reference is nulled first, so a second
        // unbind call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.vpClubMember = null;
        target.miMember = null;
    }
}
