package com.tordalio.fansclub;

class RefreshListener implements com.github.jdsjlzx.b.g {
  final CollapsingToolbarLayoutActivity activity;

  RefreshListener(CollapsingToolbarLayoutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    CollapsingToolbarLayoutActivity.currentCount = 0;
    activity.dataAdapter.clear();
    activity.requestData();
  }
}
