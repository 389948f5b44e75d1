/*
 * Retries loading after a network error by calling loadData on the activity reached through the
 * handler's activityRef.
 */
package com.tordalio.fansclub;

import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;

class ReloadListener implements OnNetWorkErrorListener {
  final CollapsingToolbarLayoutActivity.LoadHandler activity;

  ReloadListener(CollapsingToolbarLayoutActivity.LoadHandler activity) {
    this.activity = activity;
  }

  @Override
  public void reload() {
    activity.activityRef.get().loadData();
  }
}
