package com.tordalio.fansclub.module.im.ui;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessHandler;

/**
 * Result handler for CreateGroupTalksActivity; only "image_update_success" is recognised and its
 * branch is empty.
 */
class CreateGroupTalksImageListener extends BusinessHandler {
   final CreateGroupTalksActivity activity;

   CreateGroupTalksImageListener(CreateGroupTalksActivity activity, BaseView baseView){
      super(baseView);
      this.activity=activity;
   }
   @Override
   public void handleMessage(Object o) {
      if (o.toString().equals("image_update_success")) {
      }
   }
}
