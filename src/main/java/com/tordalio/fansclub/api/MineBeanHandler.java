/*
 * Parses the result into a MineBean and stores it under the "mineBean" preference. It then reads
 * that key back, and when the stored bean's outId equals the new one, it sends the user name and
 * head image to the IM core. Outside debug builds the outId is also set as the GrowingIO user id.
 * The bean is then posted as SUCCESS to resultCallback.
 */
package com.tordalio.fansclub.api;

import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.draleno.corelib.business.BusinessHandler;
import com.draleno.corelib.util.JsonUtils;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

class MineBeanHandler extends BaseResponseHandler {
    final ClubRepository router;
    final BusinessHandler resultCallback;

    MineBeanHandler(ClubRepository router, BusinessHandler callback, BusinessHandler resultCallback) {
        super(callback);
        this.router = router;
        this.resultCallback = resultCallback;
    }

    @Override
    void handleResponse(Object result) {
        MineBean data = JsonUtils.fromJson(result.toString(), MineBean.class);
        // The bean is stored before it is posted, so later reads of "mineBean" see the new data.
        PreferenceHelper.putObject("mineBean", data);
        MineBean oldMineBean = (MineBean) PreferenceHelper.getObject("mineBean");
        if (oldMineBean != null && oldMineBean.getOutId().equals(data.getOutId())) {
            //更新IM头像
            IMCore.getInstance().updateUserNameAndAvatar(data.getUserName(), data.getHeadImg());
        }
        if (!AppConfig.debug) {
            AbstractGrowingIO.getInstance().setUserId(data.getOutId());
        }
        resultCallback.obtainMessage(BusinessHandler.SUCCESS, data).sendToTarget();
    }
}
