package com.draleno.corelib.widget.tag;

/**
 * An adapter of a {@link FlowTagLayout} that says which tags start out selected.
 */
public interface SelectedPositionChecker {
    /**
     * Asked for each position; true marks that tag as selected at the start.
     */
    boolean isSelectedPosition(int position);
}
