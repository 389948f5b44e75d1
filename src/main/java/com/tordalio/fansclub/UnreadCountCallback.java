/*
 * Stores the server's unread notice count in preferences under noticeNum and sets liaoNum to zero.
 * It then posts a sticky updateNotRead event, so EventBus subscribers that register even after the
 * post still receive it.
 */
package com.tordalio.fansclub;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.UnreadBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.draleno.corelib.util.PreferenceHelper;

class UnreadCountCallback extends BaseCallback<FcBaseBean<UnreadBean>> {
  final DemoIntentService service;

  UnreadCountCallback(DemoIntentService service) {
    this.service = service;
  }

  @Override
  public void onSuccess(@org.jetbrains.annotations.NotNull FcBaseBean<UnreadBean> result) {
    PreferenceHelper.put("noticeNum", Integer.valueOf(result.getData().getUnreadNoticeNum()));
    PreferenceHelper.put("liaoNum", Integer.valueOf(0));
    org.greenrobot.eventbus.EventBus.getDefault().postSticky("updateNotRead");
  }
}
