/*
 * Binds the views of ClubPageActivity's layout to its fields and clears them again. The
 * one-argument constructor uses the window's decor view as the lookup root, while the two-argument
 * one finds each id under the given view, checks its type and assigns it to the matching field.
 * unbind nulls every field set here and drops the target, so it can run only once. A field added
 * to the activity needs a line in both the constructor and unbind.
 */
package com.tordalio.fansclub.module.club.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.meg7.widget.SvgImageView;

public class ClubPageActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards means the binding has already
     * been released.
     */
    private ClubPageActivity target;

    @UiThread
    public ClubPageActivity_ViewBinding(ClubPageActivity target) {
        // Looks views up under the whole window, so the activity's layout must already be set when
        // this is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClubPageActivity_ViewBinding(ClubPageActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is missing under source or the view is
        // not of the given class; the quoted string names the field in that error message.
        target.rivClubPageHead = Utils.findRequiredViewAsType(source, R.id.riv_club_page_head, "field 'rivClubPageHead'", SvgImageView.class);
        target.tvClubPageName = Utils.findRequiredViewAsType(source, R.id.tv_club_page_name, "field 'tvClubPageName'", TextView.class);
        target.tvClubPageExplain = Utils.findRequiredViewAsType(source, R.id.tv_club_page_explain, "field 'tvClubPageExplain'", TextView.class);
        target.llClubPageHead = Utils.findRequiredViewAsType(source, R.id.ll_club_page_head, "field 'llClubPageHead'", LinearLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.tvClubPageNum = Utils.findRequiredViewAsType(source, R.id.tv_club_page_num, "field 'tvClubPageNum'", TextView.class);
        target.llClubPageNum = Utils.findRequiredViewAsType(source, R.id.ll_club_page_num, "field 'llClubPageNum'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivClubPageBg = Utils.findRequiredViewAsType(source, R.id.iv_club_page_bg, "field 'ivClubPageBg'", ImageView.class);
        target.ibPageJoin = Utils.findRequiredViewAsType(source, R.id.ib_page_join, "field 'ibPageJoin'", ImageButton.class);
        target.toolbarAvatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'toolbarAvatar'", SvgImageView.class);
        target.fabPublish = Utils.findRequiredViewAsType(source, R.id.fab_publish, "field 'fabPublish'", FloatingActionButton.class);
        target.tvNoReadNum = Utils.findRequiredViewAsType(source, R.id.tv_no_read_num, "field 'tvNoReadNum'", TextView.class);
        target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rl_notification, "field 'rvNotification'", RelativeLayout.class);
        target.tvNoReadNum1 = Utils.findRequiredViewAsType(source, R.id.tv_no_read_num1, "field 'tvNoReadNum1'", TextView.class);
        target.tvClubInclude = Utils.findRequiredViewAsType(source, R.id.tv_club_include, "field 'tvClubInclude'", TextView.class);
        target.llClubInclude = Utils.findRequiredViewAsType(source, R.id.ll_club_include, "field 'llClubInclude'", LinearLayout.class);
        target.ivClubNotice = Utils.findRequiredViewAsType(source, R.id.iv_club_notice, "field 'ivClubNotice'", ImageView.class);
        target.flClubPage = Utils.findRequiredViewAsType(source, R.id.fl_club_page, "field 'flClubPage'", FrameLayout.class);
        target.ivClubNotice1 = Utils.findRequiredViewAsType(source, R.id.iv_club_notice1, "field 'ivClubNotice1'", ImageView.class);
        target.tvToolbarClubName = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_club_name, "field 'tvToolbarClubName'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // lineFind is declared as a plain View, so findRequiredView is used and no type check is
        // made.
        target.lineFind = Utils.findRequiredView(source, R.id.line_find, "field 'lineFind'");
        target.ivClubCondition = Utils.findRequiredViewAsType(source, R.id.iv_club_condition, "field 'ivClubCondition'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before the views are nulled, so a
        // second unbind finds null and throws.
        ClubPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field lets the activity drop its view references; any access to these
        // fields after unbind throws a NullPointerException.
        target.rivClubPageHead = null;
        target.tvClubPageName = null;
        target.tvClubPageExplain = null;
        target.llClubPageHead = null;
        target.appbar = null;
        target.tvClubPageNum = null;
        target.llClubPageNum = null;
        target.toolbar = null;
        target.ivClubPageBg = null;
        target.ibPageJoin = null;
        target.toolbarAvatar = null;
        target.fabPublish = null;
        target.tvNoReadNum = null;
        target.rvNotification = null;
        target.tvNoReadNum1 = null;
        target.tvClubInclude = null;
        target.llClubInclude = null;
        target.ivClubNotice = null;
        target.flClubPage = null;
        target.ivClubNotice1 = null;
        target.tvToolbarClubName = null;
        target.rlToolbar = null;
        target.lineFind = null;
        target.ivClubCondition = null;
    }
}
