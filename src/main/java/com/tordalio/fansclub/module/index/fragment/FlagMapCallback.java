/*
 * On success, reads key 7 of the returned integer-to-boolean map into the fragment's turnNoticeOn
 * flag and redraws adapter item 0. A map without that key leaves both the flag and the item
 * unchanged.
 */
package com.tordalio.fansclub.module.index.fragment;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

class FlagMapCallback extends BaseCallback<FcBaseBean<HashMap<Integer, Boolean>>> {
    final private GetTogetherFragment fragment;

    FlagMapCallback(GetTogetherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<HashMap<Integer, Boolean>> bean) {
        if (bean.getData().containsKey(7)) {
            fragment.turnNoticeOn = bean.getData().get(7);
            fragment.adapter.notifyItemChanged(0);
        }
    }
}
