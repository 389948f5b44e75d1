// Stand-in for NineGridView (com.lzy.ninegrid): the picture cell of a grid - an image view that can show a
// short label (such as "GIF") in its lower right corner.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NineGridViewWrapper extends ImageView {

    private String msg = "";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backPaint = new Paint();

    public NineGridViewWrapper(Context context) {
        this(context, null);
    }

    public NineGridViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        backPaint.setColor(0x88000000);
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
        invalidate();
    }

    /**
     * There is no pressed-state darkening here, unlike NineGridView's own wrapper, which dims the
     * picture while it is touched.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        float pad = textPaint.getTextSize() / 3;
        float textWidth = textPaint.measureText(msg);
        float right = getWidth();
        float bottom = getHeight();
        float top = bottom - textPaint.getTextSize() - 2 * pad;
        canvas.drawRect(right - textWidth - 2 * pad, top, right, bottom, backPaint);
        canvas.drawText(msg, right - textWidth - pad, bottom - pad - textPaint.descent(), textPaint);
    }
}
