/*
 * On success, casts the response to TagInfoBean and hands it to the activity's showTagInfo. Every
 * other outcome is left to BaseCallback.
 */
package com.tordalio.fansclub.module.tags;

import com.tordalio.fansclub.entity.TagInfoBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;

class TagInfoCallback extends BaseCallback {
    final TagsActivity activity;

    TagInfoCallback(TagsActivity activity, BaseView baseView) {
        super(baseView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        TagInfoBean tagListBean = (TagInfoBean) result;
        activity.showTagInfo(tagListBean);
    }
}
