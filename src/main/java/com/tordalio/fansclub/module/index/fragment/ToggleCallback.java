package com.tordalio.fansclub.module.index.fragment;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * The party notice switch was turned over on the server: the welcome card shows the new state.
 */
class ToggleCallback extends BaseCallback<FcBaseBean<HashMap<String, Boolean>>> {
    final GetTogetherAdapter adapter;

    ToggleCallback(GetTogetherAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<HashMap<String, Boolean>> bean) {
        // The answer is not read and the local flag is simply flipped. That is correct only while
        // turnNoticeOn matches the server before the request.
        adapter.fragment.turnNoticeOn = !adapter.fragment.turnNoticeOn;
        adapter.notifyItemChanged(0);
    }
}
