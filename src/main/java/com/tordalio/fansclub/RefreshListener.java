/*
 * On pull-to-refresh, resets the activity's shared item count to zero, empties the adapter, then
 * loads data again from the start.
 */
package com.tordalio.fansclub;

class RefreshListener implements com.github.jdsjlzx.interfaces.OnRefreshListener {
  final CollapsingToolbarLayoutActivity activity;

  RefreshListener(CollapsingToolbarLayoutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    CollapsingToolbarLayoutActivity.itemTotal = 0;
    activity.adapter.clearItems();
    activity.loadData();
  }
}
