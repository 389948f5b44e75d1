/*
 * Fills PersonPageActivity's view fields from the person page layout and later clears them. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set; the two-argument form searches under any given root. unbind may be called only once per
 * binding.
 */
package com.tordalio.fansclub.module.mine.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.view.PullZoomListView;

public class PersonPageActivity_ViewBinding implements Unbinder {
    private PersonPageActivity target;

    @UiThread
    public PersonPageActivity_ViewBinding(PersonPageActivity target) {
        // The decor view is the window root, so every id in the inflated content layout lies
        // beneath it; before the content view is set, the required lookups below find nothing and
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonPageActivity_ViewBinding(PersonPageActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class throws, with the field
        // name in the message, so dropping or retyping one of these views in the layout fails at
        // bind time.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.toolbarUsername = Utils.findRequiredViewAsType(source, R.id.toolbar_username, "field 'toolbarUsername'", TextView.class);
        target.buttonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBarLayout'", ButtonBarLayout.class);
        // This id comes from a library's R class, not the app's, so the layout must use that
        // library's toolbar id.
        target.toolbar = Utils.findRequiredViewAsType(source, com.lljjcoder.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", PullZoomListView.class);
        target.ivMineNone = Utils.findRequiredViewAsType(source, R.id.iv_mine_none, "field 'ivMineNone'", ImageView.class);
        target.tvMineNone = Utils.findRequiredViewAsType(source, R.id.tv_mine_none, "field 'tvMineNone'", TextView.class);
        target.llMineNone = Utils.findRequiredViewAsType(source, R.id.ll_mine_none, "field 'llMineNone'", LinearLayout.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        target.rvSetting = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'rvSetting'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonPageActivity target = this.target;
        // Because target is cleared below, a second call lands here and throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the activity reference first means the binding object no longer keeps the
        // activity reachable.
        this.target = null;

        // After this, the activity's view fields are null, so code that touches them after
        // unbinding sees null.
        target.ivBack = null;
        target.toolbarUsername = null;
        target.buttonBarLayout = null;
        target.toolbar = null;
        target.list = null;
        target.ivMineNone = null;
        target.tvMineNone = null;
        target.llMineNone = null;
        target.ivSetting = null;
        target.rvSetting = null;
    }
}
