/*
 * Hands the community feed reply to its fragment: success passes the ResouseBean to bindFeed, and
 * failure ends the list's refresh and shows the error text as a toast.
 */
package com.tordalio.fansclub.module.index.community;

import com.tordalio.fansclub.entity.ResouseBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

class CommunityFeedCallback extends BusinessCallback {
    final  CommunityFeedListFragment fragment;
    @Override
    public void onSuccess(Object t) {
        ResouseBean response = (ResouseBean) t;
        fragment.bindFeed(response);
    }

    @Override public void onError(int errorCode, String errorInfo) {
      // The list view may already be unbound when the reply arrives, so it is checked for null
      // first.
      if (fragment.rvInfo != null) fragment.rvInfo.refreshComplete(0);

      fragment.showToast(errorInfo);
    }

    CommunityFeedCallback(CommunityFeedListFragment communityFeedListFragment, BaseView view) {
        super(view);
        this.fragment =  communityFeedListFragment;
    }
}
