/*
 * Copies thirteen views from the activity's layout into its fields, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. The two-argument one
 * looks up each id under the given root with ButterKnife's Utils, which fails with the quoted
 * field name when a view is absent or, for typed lookups, of another class. After construction
 * unbind may run once; a second call throws because the first one clears the target.
 */
package com.tordalio.fansclub.module.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.tordalio.fansclub.R;

/**
 * Binds IndexActivity's view fields; a missing required view throws.
 */
public class IndexActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null on unbind, which is how a repeated
   * unbind is detected.
   */
  private IndexActivity target;

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    // The root is the decor view, so the views are only found once the activity's content is in
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target, View source) {
    this.target = target;

    target.tvGetTogether = Utils.findRequiredViewAsType(source, R.id.tv_get_together, "field 'tvGetTogether'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.llGetTogether = Utils.findRequiredViewAsType(source, R.id.ll_get_together, "field 'llGetTogether'", LinearLayout.class);
    target.llCommunity = Utils.findRequiredViewAsType(source, R.id.ll_community, "field 'llCommunity'", LinearLayout.class);
    target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex'", ImageView.class);
    target.flIndex = Utils.findRequiredViewAsType(source, R.id.fl_index, "field 'flIndex'", FrameLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContainer'", FrameLayout.class);
    // These two are bound as plain View with no type check, so any view class with these ids is
    // accepted.
    target.vGetTogether = Utils.findRequiredView(source, R.id.v_get_together, "field 'vGetTogether'");
    target.vCommunity = Utils.findRequiredView(source, R.id.v_community, "field 'vCommunity'");
    target.ivRefreshParty = Utils.findRequiredViewAsType(source, R.id.iv_refresh_party, "field 'ivRefreshParty'", ImageView.class);
    target.ivRefreshCommunity = Utils.findRequiredViewAsType(source, R.id.iv_refresh_community, "field 'ivRefreshCommunity'", ImageView.class);
    target.lavAnim = Utils.findRequiredViewAsType(source, R.id.lav_anim, "field 'lavAnim'", LottieAnimationView.class);
    target.lavAnimMatch = Utils.findRequiredViewAsType(source, R.id.lav_anim_match, "field 'lavAnimMatch'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so this
    // binding stops holding the activity.
    IndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set back to null, so the activity drops its references to the layout's
    // views and reads after unbind see null.
    target.tvGetTogether = null;
    target.tvCommunity = null;
    target.llGetTogether = null;
    target.llCommunity = null;
    target.ivIndex = null;
    target.flIndex = null;
    target.mContainer = null;
    target.vGetTogether = null;
    target.vCommunity = null;
    target.ivRefreshParty = null;
    target.ivRefreshCommunity = null;
    target.lavAnim = null;
    target.lavAnimMatch = null;
  }
}
