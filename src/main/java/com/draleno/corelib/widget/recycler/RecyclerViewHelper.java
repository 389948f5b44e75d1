/*
 * Gives the recycler view a horizontal, non-reversed linear layout manager and then the adapter;
 * bind does exactly what setup does.
 */
package com.draleno.corelib.widget.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Sets a recycler view up as a horizontal strip showing the adapter's items.
 */
public class RecyclerViewHelper {

    public static void setup(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public static void bind(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        setup(context, recyclerView, adapter);
    }
}
