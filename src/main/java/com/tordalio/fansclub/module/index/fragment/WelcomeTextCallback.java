package com.tordalio.fansclub.module.index.fragment;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.IndexBlockBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import e.b.a.d_2;

class WelcomeTextCallback extends BaseCallback<FcBaseBean<IndexBlockBean>> {
    final private GetTogetherFragment fragment;

    WelcomeTextCallback(GetTogetherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@d_2 FcBaseBean<IndexBlockBean> bean) {
        if (null != fragment.tvHint) {
            fragment.tvHint.setText(bean.getData().getWelcomeText());
        }
    }
}
