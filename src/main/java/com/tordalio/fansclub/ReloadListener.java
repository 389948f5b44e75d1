package com.tordalio.fansclub;

import com.github.jdsjlzx.b.f;

class ReloadListener implements f {
  final CollapsingToolbarLayoutActivity.LoadHandler activity;

  ReloadListener(CollapsingToolbarLayoutActivity.LoadHandler activity) {
    this.activity = activity;
  }

  @Override
  public void a() {
    activity.host.requestData();
  }
}
