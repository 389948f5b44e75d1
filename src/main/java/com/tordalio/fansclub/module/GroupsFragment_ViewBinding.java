/*
 * Binds views from a GroupsFragment layout to the fragment's fields. The constructor looks up each
 * id under the given root view and assigns the result. unbind sets the same five fields back to
 * null. The fields can be used only after construction, and unbind may be called only once per
 * binding object.
 */
package com.tordalio.fansclub.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GroupsFragment_ViewBinding implements Unbinder {
    private GroupsFragment target;

    @UiThread
    public GroupsFragment_ViewBinding(GroupsFragment target, View source) {
        // The target is kept so that unbind clears exactly the fragment that was bound.
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view has the
        // wrong type. The quoted field name is used in that error message.
        target.miGroup = Utils.findRequiredViewAsType(source, R.id.mi_group, "field 'miGroup'", MagicIndicator.class);
        target.tvNoReadNum = Utils.findRequiredViewAsType(source, R.id.tv_no_read_num, "field 'tvNoReadNum'", TextView.class);
        target.rv_teams = Utils.findRequiredViewAsType(source, R.id.rv_teams, "field 'rv_teams'", LRecyclerView.class);
        target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", ViewGroup.class);
        // llJump is looked up as a plain View, so no type check or cast is applied.
        target.llJump = Utils.findRequiredView(source, R.id.ll_jump, "field 'llJump'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupsFragment target = this.target;
        // this.target is cleared before the fields, so any second unbind call hits this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.miGroup = null;
        target.tvNoReadNum = null;
        target.rv_teams = null;
        target.llNone = null;
        target.llJump = null;
    }
}
