/*
 * Handles the network reply for the friend feed. A failure or an empty reply ends the list's
 * refresh state, and a reply with data is passed to the fragment's bindFeed.
 */
package com.tordalio.fansclub.module.index.community;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.ResouseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FriendFeedCallback implements Callback<FcBaseBean<ResouseBean>> {
    final private FriendFeedListFragment fragment;

    FriendFeedCallback(FriendFeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<FcBaseBean<ResouseBean>> call, Throwable t) {
        // The refresh is ended before the error text is shown, so the list does not stay in its
        // refreshing state.
        fragment.rvInfo.refreshComplete(0);
        fragment.showToast(t.getMessage());
    }

    @Override
    public void onResponse(Call<FcBaseBean<ResouseBean>> call, Response<FcBaseBean<ResouseBean>> response) {
        FcBaseBean<ResouseBean> body = response.body();
        // A null body, as Retrofit gives for a non-2xx reply, and a null data field are both
        // treated as an empty result.
        if (body == null || body.getData() == null) {
            fragment.rvInfo.refreshComplete(0);
            return;
        }
        ResouseBean resouseBean = body.getData();
        fragment.bindFeed(resouseBean);
    }
}
