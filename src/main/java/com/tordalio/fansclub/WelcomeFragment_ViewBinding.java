/*
 * Butter Knife binding for WelcomeFragment. It binds the five views from the given source and
 * sends begin-button clicks to a BeginClickListener built from this binding and the fragment.
 * unbind sets the fields to null and detaches that listener.
 */
package com.tordalio.fansclub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class WelcomeFragment_ViewBinding implements Unbinder {
  private WelcomeFragment target;

  private View btnBeginView;

  @UiThread
  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    this.target = target;

    View view;
    target.lavWelcome = Utils.findRequiredViewAsType(source, R.id.lav_welcome, "field 'lavWelcome'", LottieAnimationView.class);
    target.ivWelcomePage = Utils.findRequiredViewAsType(source, R.id.iv_welcome_page, "field 'ivWelcomePage'", ImageView.class);
    target.tvWelcomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_welcome_title, "field 'tvWelcomeTitle'", TextView.class);
    target.tvWelcomeContent = Utils.findRequiredViewAsType(source, R.id.tv_welcome_content, "field 'tvWelcomeContent'", TextView.class);
    // The button is first looked up as a plain View, so the same reference can take the click
    // listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_begin, "field 'btnBegin' and method 'clickBegin'");
    target.btnBegin = Utils.castView(view, R.id.btn_begin, "field 'btnBegin'", Button.class);
    // Kept because unbind still needs the button to remove its listener after the fragment's
    // btnBegin field has been cleared.
    btnBeginView = view;
    view.setOnClickListener(new BeginClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lavWelcome = null;
    target.ivWelcomePage = null;
    target.tvWelcomeTitle = null;
    target.tvWelcomeContent = null;
    target.btnBegin = null;

    // Removing the listener drops its references to this binding and the fragment.
    btnBeginView.setOnClickListener(null);
    btnBeginView = null;
  }
}
