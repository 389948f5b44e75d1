/*
 * Both messages lead to updateTeam with the activity's team id. The head case passes headImgUrl
 * with null in the next image slot, and the bg case passes bgImgUrl with null before it.
 * TeamSaveCallback receives each result, and any other message is ignored.
 */
package com.tordalio.fansclub.module.im.ui;

import com.draleno.corelib.base.BaseView;
import com.tordalio.fansclub.api.ClubRepository;
import com.draleno.corelib.business.BaseHandler;

/**
 * Receives image update results for TeamTalksEditActivity: each uploaded image is saved as the
 * team's avatar or background.
 */
class TeamTalksHeadBgListener extends BaseHandler {
   final TeamTalksEditActivity activity;

   TeamTalksHeadBgListener(TeamTalksEditActivity activity, BaseView baseView) {
      super(baseView);
      this.activity=activity;
   }

   @Override
   public void handleMessage(Object o) {
      // The two checks are independent ifs, and a null message would throw here;
      // activity.mTeamInfo must already be set before either update runs.
      String data = o.toString();
      if (data.equals("head_update_success")) {
         ClubRepository.getInstance().updateTeam(activity.mTeamInfo.getTeamId(), "", "", "", 0, null, activity.headImgUrl, null, new TeamSaveCallback(activity));
      }
      if (data.equals("bg_update_success")){
         ClubRepository.getInstance().updateTeam(activity.mTeamInfo.getTeamId(), "", "", "", 0, null, null, activity.bgImgUrl, new TeamSaveCallback(activity));
      }
   }
}
