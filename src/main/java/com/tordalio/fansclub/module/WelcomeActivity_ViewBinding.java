/*
 * ButterKnife binding for WelcomeActivity. Both constructors look up the required pager and
 * indicator in the decor view or the given root and assign them to the activity's fields. unbind
 * sets those fields back to null and can run only once. findRequiredViewAsType fails, naming the
 * field, when a view is missing or has the wrong type.
 */
package com.tordalio.fansclub.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.vpWelcome = Utils.findRequiredViewAsType(source, R.id.vp_welcome, "field 'vpWelcome'", ViewPager.class);
    target.miWelcome = Utils.findRequiredViewAsType(source, R.id.mi_welcome, "field 'miWelcome'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpWelcome = null;
    target.miWelcome = null;
  }
}
