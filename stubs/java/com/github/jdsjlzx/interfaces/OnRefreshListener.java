// Stand-in for LRecyclerView (com.github.jdsjlzx): called when the user pulls the list down past the header.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
