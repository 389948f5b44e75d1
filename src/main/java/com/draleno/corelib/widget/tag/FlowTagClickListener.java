/*
 * Handles a click on one tag view of a FlowTagLayout by reading the layout's check mode,
 * checked-state array and listeners directly. Depending on the mode, it either forwards the click,
 * records a single selection, or adds to a multiple selection and reports every checked position.
 */
package com.draleno.corelib.widget.tag;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class FlowTagClickListener implements View.OnClickListener  {

    /**
     * The tag view and its adapter position for this listener, both passed on to the layout's
     * listeners.
     */
    final View view;
    final int position;
    final FlowTagLayout layout;

    FlowTagClickListener(FlowTagLayout layout, View view, int position) {
        this.layout = layout;
        this.view = view;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Mode 0: plain click, mode 1: single selection, mode 2: multiple selection
        if (layout.tagCheckMode == 0) {
            if (layout.onTagClickListener != null) {
                layout.onTagClickListener.onTagClick(layout, view, position);
            }
        } else if (layout.tagCheckMode == 1) {
            // Clicking a tag that is already checked reports an empty selection and leaves the
            // checked state unchanged.
            if (layout.checkedTagArray.get(position)) {
                if (layout.onTagSelectListener != null) {
                    layout.onTagSelectListener.onSelectionChanged(layout, new ArrayList<Integer>());
                }
                return;
            }
            layout.checkedTagArray.put(position, true);
            view.setSelected(true);
            if (layout.onTagSelectListener != null) {
                layout.onTagSelectListener.onSelectionChanged(layout, Arrays.asList(position));
            }
        } else if (layout.tagCheckMode == 2) {
            if (!layout.checkedTagArray.get(position)) {
                layout.checkedTagArray.put(position, true);
                view.setSelected(true);
            }
            if (layout.onTagSelectListener != null) {
                List<Integer> selectedPosList = new ArrayList<>();
                // The list is rebuilt by scanning every adapter position, so it comes out in
                // ascending order. For example, with 1 and 3 checked, a click on 0 reports [0, 1,
                // 3].
                for (int i = 0; i < layout.adapter.getCount(); i++) {
                    if (layout.checkedTagArray.get(i)) {
                        selectedPosList.add(i);
                    }
                }
                layout.onTagSelectListener.onSelectionChanged(layout, selectedPosList);
            }
        }
    }
}
