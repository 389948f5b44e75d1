package com.tordalio.fansclub.module.im.ui;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.business.BusinessHandler;
import com.tordalio.fansclub.api.ClubRepository;

/**
 * Result handler for CreateGroupTalksActivity; only "image_update_success" is recognised: it sends
 * the create request.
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
         // The images are up: the team is made with them; the list screens hear RESPONSE_CODE.
         ClubRepository.getInstance().createTeam(activity.clubId, activity.etTalksName.getText().toString(),
                 activity.etTalksRole.getText().toString(), activity.talksType, activity.type,
                 activity.headImgUrl, activity.bgImgUrl, new BusinessCallback(null) {
            @Override
            public void onSuccess(Object result) {
               activity.setResult(CreateGroupTalksActivity.RESPONSE_CODE);
               activity.finish();
            }

            @Override
            protected void onFailure(int code, String msg) {
               super.onFailure(code, msg);
               activity.isCreateGroupint = false;
            }
         });
      }
   }
}
