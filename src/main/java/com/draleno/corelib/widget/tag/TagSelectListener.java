package com.draleno.corelib.widget.tag;

import java.util.List;

/**
 * Selection changes of a {@link FlowTagLayout} under the name some screens use; the layout's
 * {@link OnTagSelectedListener} call arrives at {@link #onTagSelect(FlowTagLayout, List)}.
 */
public interface TagSelectListener extends OnTagSelectedListener {
    void onTagSelect(FlowTagLayout parent, List<Integer> selectedList);

    /**
     * This forwards the layout's call, so implementers override onTagSelect only; overriding this
     * as well would bypass it.
     */
    @Override
    default void onSelectionChanged(FlowTagLayout parent, List<Integer> selectedList) {
        onTagSelect(parent, selectedList);
    }
}
