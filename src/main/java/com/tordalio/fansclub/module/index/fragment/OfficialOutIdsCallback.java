/*
 * Stores the returned set of id strings in preferences under "official_user_out_ids_key", and
 * keeps failures from showing an error.
 */
package com.tordalio.fansclub.module.index.fragment;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.draleno.corelib.util.PrefsUtil;

import org.jetbrains.annotations.NotNull;

import java.util.Set;

class OfficialOutIdsCallback extends BaseCallback<FcBaseBean<Set<String>>> {
    final private GetTogetherFragment fragment;

    OfficialOutIdsCallback(GetTogetherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<Set<String>> bean) {
        PrefsUtil.put("official_user_out_ids_key", bean.getData());
    }

    @Override
    protected boolean shouldShowError(Throwable e, int code, String message) {
        // With false returned, a failed request stays silent and onSuccess is not reached, so the
        // stored set is left as it was.
        return false;
    }
}
