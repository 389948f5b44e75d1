package com.tordalio.fansclub.module.im.ui;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseHandler;

/**
 * Receives image update results for TeamTalksEditActivity; both recognised messages currently have
 * empty branches.
 */
class TeamTalksHeadBgListener extends BaseHandler {
   final TeamTalksEditActivity activity;

   TeamTalksHeadBgListener(TeamTalksEditActivity activity, BaseView baseView) {
      super(baseView);
      this.activity=activity;
   }

   @Override
   public void handleMessage(Object o) {
      String data = o.toString();
      // Uses toString(), so a null message throws here.
      if (data.equals("head_update_success")) {
      }
      if (data.equals("bg_update_success")){
      }
   }
}
