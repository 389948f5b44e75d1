/*
 * Clears the tag list adapter and then shows the returned tags under the "monthly" tab, so the new
 * ranking replaces the previous rows.
 */
package com.tordalio.fansclub.module.find;

import com.tordalio.fansclub.entity.FindTagsBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

import java.util.List;

class MonthlyTagsCallback extends BaseCallback {
    final FindTagsFragment fragment;

    MonthlyTagsCallback(FindTagsFragment fragment, BaseView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final Object data) {
        // This has to come first, because showTags only appends.
        fragment.adapter.clearItems();
        fragment.showTags("monthly", (List<FindTagsBean>) data);
    }
}
