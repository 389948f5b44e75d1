/*
 * Receives the getAttentionUsers response and passes it, cast to AttentionBean, to the presenter's
 * view through showlist. This is the same path AttentionListCallback uses for the other list.
 */
package com.tordalio.fansclub.module.mine.attention;

import com.tordalio.fansclub.entity.AttentionBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.ResponseCallback;

class AttentionPagingCallback extends ResponseCallback {
   final AttentionPresenterImpl presenter;

   AttentionPagingCallback(AttentionPresenterImpl presenter, BaseView baseView) {
      super(baseView);
      this.presenter = presenter;
   }

   @Override
   public void onSuccess(Object data) {
      AttentionBean bean = (AttentionBean) data;
      presenter.view.showlist(bean);
   }

   @Override
   public void onFail(int code,String msg) {
   }
}
