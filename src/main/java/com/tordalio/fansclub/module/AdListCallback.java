/*
 * Handles the opening-ads reply for StartActivity. It sets the activity's shared isAd flag and
 * then calls initData, which reads that flag, so the flag has to be set first. A failed request is
 * handled the same way as a reply with no ads.
 */
package com.tordalio.fansclub.module;

import com.tordalio.fansclub.entity.AdBean;
import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.draleno.corelib.util.PreferenceHelper;

import org.jetbrains.annotations.NotNull;

import java.util.List;

class AdListCallback extends BaseCallback<FcBaseBean<List<AdBean>>> {
    final StartActivity activity;

    AdListCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<List<AdBean>> fcBaseBean) {
        List<AdBean> adBeanList = fcBaseBean.getData();
        if (adBeanList != null && adBeanList.size() != 0) {
            // A null or empty list counts as no ad. Only a non-empty list is saved under the "AD"
            // key.
            PreferenceHelper.putObject("AD", adBeanList);
            activity.isAd = true;
        } else {
            activity.isAd = false;
        }
        activity.initData();
    }

    @Override
    public void onError(Throwable t, int what, @NotNull String msg) {
        super.onError(t, what, msg);
        activity.isAd = false;
        activity.initData();
    }
}
