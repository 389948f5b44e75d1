/*
 * Outline provider for the person page avatar that draws an oval over the whole view, which is a
 * circle only when width equals height.
 */
package com.tordalio.fansclub.module.mine.page;

import android.graphics.Outline;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips the avatar in the person page header to a circle.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class AvatarOutlineProvider extends ViewOutlineProvider {
    final PersonPageActivity activity;

    AvatarOutlineProvider(PersonPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Width and height are read at every query, so after a resize the oval follows the new
        // size.
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
    }
}
