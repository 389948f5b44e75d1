package com.draleno.corelib.widget.tag;

/**
 * Told which item a deletable tag row removed.
 */
public interface OnTagDeleteListener {
    /**
     * Receives the removed item itself, not its position in the row.
     */
    void onTagDelete(Object item);
}
