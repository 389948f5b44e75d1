/*
 * Draws a tab icon as a cross-fade between a normal and a selected bitmap, both loaded by
 * setIcons. One alpha value drives both layers: the selected bitmap is painted with it and the
 * normal bitmap with its complement, so together they always add up to full opacity. setProgress
 * maps a 0–1 progress onto that alpha and triggers a redraw.
 */
package com.draleno.corelib.widget.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class BottomIconView extends AppCompatImageView{
    private Bitmap normalBitmap;
    private Bitmap selectedBitmap;

    private Rect normalRect;
    private Rect selectedRect;
    private Paint paint;

    private int alpha = MIN_ALPHA;

    public static final int MIN_ALPHA = 0X00;
    public static final int MAX_ALPHA = 0XFF;


    public BottomIconView(Context context) {
        super(context);
    }

    private Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    public final void setIcons(int normalId, int selectedId) throws Exception {
        normalBitmap = loadBitmap(normalId);
        selectedBitmap = loadBitmap(selectedId);
        // Paint is created only after both bitmaps decode, so onDraw draws no icons until a call
        // to setIcons has succeeded.
        if(normalBitmap == null || selectedBitmap == null){
            throw new Exception("icon id can not create1 bitmap");
        }

        // Each destination rect matches its bitmap's own size at the top-left corner, so the icons
        // are drawn unscaled.
        normalRect = new Rect(0, 0, normalBitmap.getWidth(), normalBitmap.getHeight());
        selectedRect = new Rect(0, 0, selectedBitmap.getWidth(), selectedBitmap.getHeight());

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) return;
        // Cross-fade: the normal icon fades out as the selected icon fades in
        paint.setAlpha(MAX_ALPHA - alpha);
        canvas.drawBitmap(normalBitmap, null, normalRect, paint);
        paint.setAlpha(alpha);
        canvas.drawBitmap(selectedBitmap, null, selectedRect, paint);
    }


    public BottomIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setIconAlpha(int alpha){
        this.alpha = alpha;
        invalidate();
    }

    public final void setProgress(float progress){
        // Progress 0 gives alpha 255 (only the selected icon shows) and progress 1 gives 0 (only
        // the normal icon shows). Progress 0.25 gives (int)(255 × 0.75) = 191.
        setIconAlpha((int)(MAX_ALPHA * (1 - progress)));
    }


}
