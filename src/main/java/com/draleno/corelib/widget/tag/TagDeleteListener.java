package com.draleno.corelib.widget.tag;

/**
 * The tag-removed callback under the name some screens use; see {@link OnTagDeleteListener}.
 */
public interface TagDeleteListener extends OnTagDeleteListener {
}
