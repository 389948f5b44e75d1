/*
 * Gives a view a rounded-rectangle outline inset 20dp on the left and right, with 5dp corners,
 * converting dp to pixels with CopyContentDialog's context.
 */
package com.tordalio.fansclub.module.publish;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

class RoundRectOutlineProvider extends ViewOutlineProvider {
  final CopyContentDialog dialog;

  RoundRectOutlineProvider(CopyContentDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void getOutline(View view, Outline outline) {
    outline.setRoundRect(UIUtil.dip2px(dialog.context, 20), -1,
        view.getWidth() - UIUtil.dip2px(dialog.context, 20), view.getHeight(),
        UIUtil.dip2px(dialog.context, 5));
  }
}
