/*
 * Caches findViewById results per id in a SparseArray stored as the root view's tag, so later
 * lookups of an id already found skip the tree search.
 */
package com.tordalio.fansclub.view;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
  @SuppressWarnings("unchecked")
  public static <T extends View> T findCachedView(View view, int viewId) {
    // The view's tag must be unset or be this cache; any other tag object fails the cast.
    SparseArray<View> viewArr = (SparseArray<View>) view.getTag();
    if (viewArr == null) {
      viewArr = new SparseArray<>();
      view.setTag(viewArr);
    }
    View cacheView = viewArr.get(viewId);
    if (cacheView == null) {
      cacheView = view.findViewById(viewId);
      // An id that is not found is not cached, so it is searched again on each call.
      if (cacheView != null) {
        viewArr.put(viewId, cacheView);
      }
    }
    return (T) cacheView;
  }
}
