package com.tordalio.fansclub;

class LoadMoreListener implements com.github.jdsjlzx.b.e_2 {
  final CollapsingToolbarLayoutActivity activity;

  LoadMoreListener(CollapsingToolbarLayoutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a() {
    if (CollapsingToolbarLayoutActivity.currentCount < 34) {
      activity.requestData();
    } else {
      activity.recyclerView.setNoMore(true);
    }
  }
}
