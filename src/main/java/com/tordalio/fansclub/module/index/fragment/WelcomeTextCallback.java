/*
 * On success, shows the returned block's welcome text in the fragment's tvHint, and skips the
 * update when tvHint is null.
 */
package com.tordalio.fansclub.module.index.fragment;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.IndexBlockBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

class WelcomeTextCallback extends BaseCallback<FcBaseBean<IndexBlockBean>> {
    final private GetTogetherFragment fragment;

    WelcomeTextCallback(GetTogetherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<IndexBlockBean> bean) {
        if (null != fragment.tvHint) {
            fragment.tvHint.setText(bean.getData().getWelcomeText());
        }
    }
}
