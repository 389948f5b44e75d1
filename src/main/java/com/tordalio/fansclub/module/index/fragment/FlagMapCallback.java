package com.tordalio.fansclub.module.index.fragment;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import e.b.a.d_2;

import java.util.HashMap;

class FlagMapCallback extends BaseCallback<FcBaseBean<HashMap<Integer, Boolean>>> {
    final private GetTogetherFragment fragment;

    FlagMapCallback(GetTogetherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@d_2 FcBaseBean<HashMap<Integer, Boolean>> bean) {
        if (bean.getData().containsKey(7)) {
            fragment.turnNoticeOn = bean.getData().get(7);
            fragment.adapter.notifyItemChanged(0);
        }
    }
}
