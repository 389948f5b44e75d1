/*
 * Stores the fetched title list in CreatePartyActivity's static CACHE_TITLES, which every instance
 * shares, then sets the activity title from randomTitle(). randomTitle() runs only after the cache
 * has been assigned.
 */
package com.tordalio.fansclub.module.im.ui;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

class TitleListCallback extends BaseCallback<FcBaseBean<ArrayList<String>>> {
    final CreatePartyActivity activity;

    TitleListCallback(CreatePartyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<ArrayList<String>> result) {
        CreatePartyActivity.CACHE_TITLES = result.getData();
        activity.setTitle(activity.randomTitle());
    }

}
