package com.tordalio.fansclub.module.im.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical layout of the recent-session list; the fragment reference is held but never read here.
 */
class SessionLayoutManager extends LinearLayoutManager {
    final SessionListFragment fragment;

    SessionLayoutManager(SessionListFragment fragment, Context context) {
        // LinearLayoutManager(context) lays out vertically and not reversed.
        super(context);
        this.fragment = fragment;
    }
}
