/*
 * On a successful follow request, casts the result to FollowBean and updates the page's follow
 * display and the cached user info. It then posts the bean as a sticky EventBus event, so
 * subscribers that register later still get the latest state.
 */
package com.tordalio.fansclub.module.mine.page;

import com.tordalio.fansclub.entity.FollowBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

import org.greenrobot.eventbus.EventBus;

class FollowResultCallback extends BusinessCallback {
    final PersonPageActivity activity;

    FollowResultCallback(PersonPageActivity activity, BaseView baseView) {
        super(baseView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        FollowBean bean = (FollowBean) result;
        activity.showPersonFollow(bean.getIsFollow());
        activity.userInfoBean.setIsFollow(bean.getIsFollow());
        EventBus.getDefault().postSticky(bean);
    }
}
