/*
 * Handles an IM SDK login result. On success it stores the user bean on the core and saves the
 * LoginInfo under the "imlogininfo" preference key, while failure codes and exceptions are only
 * logged.
 */
package com.tordalio.fansclub.module.im.core;

import com.tordalio.fansclub.entity.MineBean;
import com.draleno.corelib.util.Logger;
import com.draleno.corelib.util.PreferenceHelper;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

class LoginCallback implements RequestCallback<LoginInfo> {
    final IMCore core;
    final MineBean bean;

    LoginCallback(IMCore core, MineBean bean) {
        this.core = core;
        this.bean = bean;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        core.setLoginInfo(bean);
        PreferenceHelper.put("imlogininfo",loginInfo);
        Logger.error(IMCore.TAG,"login:onSuccess");
    }

    @Override
    public void onFailed(int i) {
        Logger.error(IMCore.TAG,"login:onFailed:"+i);
    }

    @Override
    public void onException(Throwable throwable) {
        Logger.error(IMCore.TAG,"login:onException:"+throwable);
    }
}
