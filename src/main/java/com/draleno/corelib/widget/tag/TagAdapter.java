package com.draleno.corelib.widget.tag;

/**
 * An adapter of a {@link FlowTagLayout} that says which tags start out checked.
 */
public interface TagAdapter {
    /**
     * True when the tag at this position starts out checked.
     */
    boolean isChecked(int position);
}
