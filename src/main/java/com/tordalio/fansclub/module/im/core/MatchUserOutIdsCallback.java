/*
 * Fills core.accounts with the set of matched user out ids. A server success stores the set in
 * preferences under match_user_out_ids_key and uses it. An error falls back to the stored set,
 * with an empty LinkedHashSet as the default.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.draleno.corelib.util.PrefsUtil;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashSet;
import java.util.Set;

class MatchUserOutIdsCallback extends BaseCallback<FcBaseBean<Set<String>>> {

    final IMCore core;

    MatchUserOutIdsCallback(IMCore core) {
        this.core = core;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<Set<String>> baseBean) {
        PrefsUtil.put("match_user_out_ids_key", baseBean.getData());
        core.accounts = baseBean.getData();
    }

    @Override
    public void onError(Throwable t, int code, @NotNull String message) {
        super.onError(t, code, message);
        LinkedHashSet values = new LinkedHashSet<>();
        core.accounts = PrefsUtil.get("match_user_out_ids_key", values);
    }

    @Override
    protected boolean shouldShowError(Throwable throwable, int errorCode, String message) {
        // Returns false for every error, so this request never asks BaseCallback to display one;
        // the stored set is used instead.
        return false;
    }
}
