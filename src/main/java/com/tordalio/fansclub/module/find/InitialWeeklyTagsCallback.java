/*
 * Shows the first weekly tag ranking when the tag page opens, appending the result without
 * clearing the adapter first.
 */
package com.tordalio.fansclub.module.find;

import com.tordalio.fansclub.entity.FindTagsBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

import java.util.List;

class InitialWeeklyTagsCallback extends BaseCallback {
    final FindTagsFragment fragment;

    InitialWeeklyTagsCallback(FindTagsFragment fragment, BaseView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final Object data) {
        fragment.showTags("weekly", (List<FindTagsBean>) data);

    }
}
