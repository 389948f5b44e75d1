// Stand-in for LRecyclerView (com.github.jdsjlzx): called when the user taps the "load failed" footer.
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
