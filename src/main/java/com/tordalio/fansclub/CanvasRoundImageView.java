/*
 * Rounds the corners of whatever this ImageView draws by clipping its canvas to a rounded
 * rectangle before the image is drawn.
 */
package com.tordalio.fansclub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view whose four corners are clipped round on the canvas.
 */
public class CanvasRoundImageView extends ImageView {

    //四个角的角度
    private float[] cornerRadii = new float[]{20, 20, 20, 20, 20, 20, 20, 20};

    public CanvasRoundImageView(Context context) {
        super(context);
    }

    public CanvasRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        // The eight radii are an x and a y radius for each corner, clockwise from top-left, so all
        // four corners round by 20 px; the path is rebuilt each draw so it follows the current
        // size.
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadii, Path.Direction.CW);
        // The clip has to come before super.onDraw; clipping afterwards would leave the image
        // already drawn square.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
