// Stand-in for LRecyclerView (com.github.jdsjlzx): called when the user scrolls to the end of the list.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
