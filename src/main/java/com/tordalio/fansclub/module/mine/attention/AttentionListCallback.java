/*
 * Receives the getWhoAttention response and forwards it, cast to AttentionBean, to the presenter's
 * view through showlist, which appends the page.
 */
package com.tordalio.fansclub.module.mine.attention;

import com.tordalio.fansclub.entity.AttentionBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.ResponseCallback;

class AttentionListCallback extends ResponseCallback {
   final AttentionPresenterImpl presenter;

   AttentionListCallback(AttentionPresenterImpl presenter, BaseView baseView) {
      super(baseView);
      this.presenter = presenter;
   }

   @Override
   public void onSuccess(Object data) {
      // The cast assumes the repository delivers an AttentionBean; any other type throws
      // ClassCastException.
      AttentionBean bean = (AttentionBean) data;
      presenter.view.showlist(bean);
   }

   @Override
   public void onFail(int code,String msg) {

   }
}
