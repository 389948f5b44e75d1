package com.tordalio.fansclub.module.im.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical layout of the team list, whose last visible position drives paging; the fragment
 * reference is held but never read here.
 */
class WrapLinearLayoutManager extends LinearLayoutManager {
    final InerestingTeamFragment fragment;

    WrapLinearLayoutManager(InerestingTeamFragment fragment, Context context) {
        // This keeps LinearLayoutManager's default vertical, top-to-bottom orientation, and
        // nothing is overridden.
        super(context);
        this.fragment = fragment;
    }
}
