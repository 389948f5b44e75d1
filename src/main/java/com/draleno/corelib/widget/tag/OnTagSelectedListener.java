/*
 * Callback that receives the selected tag positions whenever the selection changes.
 */
package com.draleno.corelib.widget.tag;

import java.util.List;

public interface OnTagSelectedListener {
    void onSelectionChanged(FlowTagLayout parent, List<Integer> selectedList);
}
