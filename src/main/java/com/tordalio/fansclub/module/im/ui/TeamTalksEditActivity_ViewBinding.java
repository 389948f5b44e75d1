/*
 * Butter Knife binding for TeamTalksEditActivity: the constructor looks up each bound id in a
 * source view and assigns the view to the matching activity field, and unbind clears those fields
 * again. The one-argument constructor uses the window's decor view as the source, so it must run
 * after the activity's layout is set. findRequiredView and findRequiredViewAsType throw when an id
 * is missing, and the typed form also throws when the view has another type, so the layout and the
 * fields must stay in step. unbind may run only once: the target reference is cleared first, so a
 * second call throws.
 */
package com.tordalio.fansclub.module.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.suke.widget.SwitchButton;

public class TeamTalksEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set in the constructor and nulled by unbind, which is how a repeated
   * unbind is detected.
   */
  private TeamTalksEditActivity target;

  @UiThread
  public TeamTalksEditActivity_ViewBinding(TeamTalksEditActivity target) {
    // The decor view holds the whole content layout, so every id in activity_team_talk_edit can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamTalksEditActivity_ViewBinding(TeamTalksEditActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type; the quoted text names the field in the
    // exception if the view is missing or has the wrong type.
    target.tvTeamTalkEditRight = Utils.findRequiredViewAsType(source, R.id.tv_team_talk_edit_right, "field 'tvTeamTalkEditRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.ivTeamTalkEditHead = Utils.findRequiredViewAsType(source, R.id.iv_team_talk_edit_head, "field 'ivTeamTalkEditHead'", ImageView.class);
    target.tvTalkSetHead = Utils.findRequiredViewAsType(source, R.id.tv_talk_set_head, "field 'tvTalkSetHead'", TextView.class);
    target.rlTeamTalkEditHead = Utils.findRequiredViewAsType(source, R.id.rl_team_talk_edit_head, "field 'rlTeamTalkEditHead'", RelativeLayout.class);
    target.tvTeamTalkEditName = Utils.findRequiredViewAsType(source, R.id.tv_team_talk_edit_name, "field 'tvTeamTalkEditName'", TextView.class);
    target.tvTeamTalkEditKey = Utils.findRequiredViewAsType(source, R.id.tv_team_talk_edit_key, "field 'tvTeamTalkEditKey'", TextView.class);
    target.llTeamTalkEditKey = Utils.findRequiredViewAsType(source, R.id.ll_team_talk_edit_key, "field 'llTeamTalkEditKey'", LinearLayout.class);
    target.tvTeamTalkEditNotice = Utils.findRequiredViewAsType(source, R.id.tv_team_talk_edit_notice, "field 'tvTeamTalkEditNotice'", TextView.class);
    target.llTeamTalkEditNotice = Utils.findRequiredViewAsType(source, R.id.ll_team_talk_edit_notice, "field 'llTeamTalkEditNotice'", LinearLayout.class);
    target.tvTeamTalkEditClub = Utils.findRequiredViewAsType(source, R.id.tv_team_talk_edit_club, "field 'tvTeamTalkEditClub'", TextView.class);
    target.llTeamTalkEditClub = Utils.findRequiredViewAsType(source, R.id.ll_team_talk_edit_club, "field 'llTeamTalkEditClub'", LinearLayout.class);
    target.llTeamTalkEditMember = Utils.findRequiredViewAsType(source, R.id.ll_team_talk_edit_member, "field 'llTeamTalkEditMember'", LinearLayout.class);
    target.ivTeamTalkEditBg = Utils.findRequiredViewAsType(source, R.id.iv_team_talk_edit_bg, "field 'ivTeamTalkEditBg'", ImageView.class);
    target.tvTeamTalkEditBg = Utils.findRequiredViewAsType(source, R.id.tv_team_talk_edit_bg, "field 'tvTeamTalkEditBg'", TextView.class);
    target.rlTeamTalkEditBg = Utils.findRequiredViewAsType(source, R.id.rl_team_talk_edit_bg, "field 'rlTeamTalkEditBg'", RelativeLayout.class);
    target.sbTeamTalkEditPush = Utils.findRequiredViewAsType(source, R.id.sb_team_talk_edit_push, "field 'sbTeamTalkEditPush'", SwitchButton.class);
    target.tvTeamTalkEditInvite = Utils.findRequiredViewAsType(source, R.id.tv_team_talk_edit_invite, "field 'tvTeamTalkEditInvite'", TextView.class);
    target.tvTeamTalkEditShare = Utils.findRequiredViewAsType(source, R.id.tv_team_talk_edit_share, "field 'tvTeamTalkEditShare'", TextView.class);
    target.tvTeamTalkEditOut = Utils.findRequiredViewAsType(source, R.id.tv_team_talk_edit_out, "field 'tvTeamTalkEditOut'", TextView.class);
    // These two fields are declared as plain View, so the untyped lookup needs no cast.
    target.lineTeamTalkEditClub = Utils.findRequiredView(source, R.id.line_team_talk_edit_club, "field 'lineTeamTalkEditClub'");
    target.rlBgPreview = Utils.findRequiredView(source, R.id.rl_bg_preview, "field 'rlBgPreview'");
    target.ivTeamTalkEditName = Utils.findRequiredViewAsType(source, R.id.iv_team_talk_edit_name, "field 'ivTeamTalkEditName'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamTalksEditActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity after unbind.
    this.target = null;

    // Each view field is nulled so the activity stops holding its views; any later use of them in
    // the activity sees null.
    target.tvTeamTalkEditRight = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.ivTeamTalkEditHead = null;
    target.tvTalkSetHead = null;
    target.rlTeamTalkEditHead = null;
    target.tvTeamTalkEditName = null;
    target.tvTeamTalkEditKey = null;
    target.llTeamTalkEditKey = null;
    target.tvTeamTalkEditNotice = null;
    target.llTeamTalkEditNotice = null;
    target.tvTeamTalkEditClub = null;
    target.llTeamTalkEditClub = null;
    target.llTeamTalkEditMember = null;
    target.ivTeamTalkEditBg = null;
    target.tvTeamTalkEditBg = null;
    target.rlTeamTalkEditBg = null;
    target.sbTeamTalkEditPush = null;
    target.tvTeamTalkEditInvite = null;
    target.tvTeamTalkEditShare = null;
    target.tvTeamTalkEditOut = null;
    target.lineTeamTalkEditClub = null;
    target.rlBgPreview = null;
    target.ivTeamTalkEditName = null;
  }
}
