/*
 * ButterKnife binding for the praise page: the constructor finds the four tab TextViews and the
 * ranking list in the inflated view and stores them in the fragment's fields, and unbind clears
 * those fields again.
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

public class FindPraiseFragment_ViewBinding implements Unbinder {
    private FindPraiseFragment target;

    @UiThread
    public FindPraiseFragment_ViewBinding(FindPraiseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is of another type; the
        // quoted field name is used in that error message.
        target.praiseAll = Utils.findRequiredViewAsType(source, R.id.praise_all, "field 'praiseAll'", TextView.class);
        target.praiseDay = Utils.findRequiredViewAsType(source, R.id.praise_day, "field 'praiseDay'", TextView.class);
        target.praiseWeek = Utils.findRequiredViewAsType(source, R.id.praise_week, "field 'praiseWeek'", TextView.class);
        target.praiseMonth = Utils.findRequiredViewAsType(source, R.id.praise_month, "field 'praiseMonth'", TextView.class);
        target.rvPraise = Utils.findRequiredViewAsType(source, R.id.rv_praise, "field 'rvPraise'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPraiseFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.praiseAll = null;
        target.praiseDay = null;
        target.praiseWeek = null;
        target.praiseMonth = null;
        target.rvPraise = null;
    }
}
