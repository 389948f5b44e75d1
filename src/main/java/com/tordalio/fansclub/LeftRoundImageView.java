/*
 * An ImageView that clips its drawing to a rectangle with rounded left corners. The clip path is
 * rebuilt on each draw, so it follows the view's current width and height.
 */
package com.tordalio.fansclub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LeftRoundImageView extends ImageView {

    //四个角的角度
    private float[] cornerRadii = new float[]{20, 20, 0, 0, 0, 0, 20, 20};

    public LeftRoundImageView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the two left corners get 20 pixels.
        path.addRoundRect(new RectF(0, 0, w, h), cornerRadii, Path.Direction.CW);
        // Clipping before super.onDraw makes the image itself be cut to the path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public LeftRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
