/*
 * On each load-more callback, loads another batch while the activity's shared item count is below
 * 34; otherwise tells the list there is nothing more.
 */
package com.tordalio.fansclub;

class LoadMoreListener implements com.github.jdsjlzx.interfaces.OnLoadMoreListener {
  final CollapsingToolbarLayoutActivity activity;

  LoadMoreListener(CollapsingToolbarLayoutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    if (CollapsingToolbarLayoutActivity.itemTotal < 34) {
      activity.loadData();
    } else {
      activity.recyclerView.setNoMore(true);
    }
  }
}
