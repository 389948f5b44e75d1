/*
 * Maps a response body to a ClubCrawlerBean and posts it to the result handler under the SUCCESS
 * code.
 */
package com.tordalio.fansclub.api;

import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.entity.ClubCrawlerBean;
import com.draleno.corelib.business.BaseHandler;
import com.draleno.corelib.util.JsonUtils;

class ClubCrawlerCallback extends BaseResponseHandler {
  final BaseHandler handler;
  final ClubRepository owner;

  /**
   * Two handlers are involved: parentHandler goes to the base class, and resultHandler is the one
   * that receives the parsed bean.
   */
  ClubCrawlerCallback(ClubRepository repository, BaseHandler parentHandler, BaseHandler resultHandler) {
    super(parentHandler);
    this.owner = repository;
    this.handler = resultHandler;
  }

  @Override
  void handleResponse(Object response) {
    ClubCrawlerBean bean = JsonUtils.fromJson(response.toString(), ClubCrawlerBean.class);
    this.handler.obtainMessage(BusinessHandler.SUCCESS, bean).sendToTarget();
  }
}
