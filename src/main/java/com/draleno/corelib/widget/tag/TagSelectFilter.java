/*
 * Lets a caller decide, per position, whether a tag may be selected.
 */
package com.draleno.corelib.widget.tag;

public interface TagSelectFilter {
    boolean canSelect(int position);
}
