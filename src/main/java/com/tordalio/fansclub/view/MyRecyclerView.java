/*
 * RecyclerView with a pull-to-zoom header image. setZoomView sizes the header image to the screen
 * width at 16:9. While the first visible item sits at the top, dragging down enlarges and
 * re-centres the image instead of scrolling the list, and lifting the finger animates the image
 * back to its base size.
 */
package com.tordalio.fansclub.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tordalio.fansclub.R;
import com.luck.picture.lib.tools.ScreenUtils;

/**
 * 自定义的RecyclerView，实现了放大头像的效果
 */
public class MyRecyclerView extends RecyclerView {
    private static final String TAG = "MyRecyclerView";

    private Context context;
    LinearLayoutManager zoomLayoutManager;
    private LinearLayoutManager layoutManager;


    private int mTouchSlop;  // 判断滑动的最小距离


    private float lastY = 0;
    /**
     * Set once a downward drag is driving the zoom. While it is false, every move re-reads lastY,
     * so the drag distance is measured from the first move made with the header at the top.
     */
    private Boolean isDragging = false;


    private View zoomView; // top zoom view
    private int screenWidth;  // screen width


    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        layoutManager = new LinearLayoutManager(context); // 创建一个布局管理器
        setLayoutManager(layoutManager); // 设置布局管理器
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    /**
     * 当观察者调用了手指放开动作时，头像会执行回弹动画，使用ObjectAnimator来实现动画效果
     */
    private void resetZoom() {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) zoomView.getLayoutParams();

        final float f = zoomView.getLayoutParams().width;
        final float h = zoomView.getLayoutParams().height;
        final float w2 = screenWidth;
        // The base height uses integer maths before the float conversion, so a screenWidth of 1080
        // gives 1080 * 9 / 16 = 607.
        final float h2 = screenWidth * 9 / 16;

        ValueAnimator animator = ObjectAnimator.ofFloat(0f, 1f).setDuration(200L);

        ValueAnimator.AnimatorUpdateListener listener = animation -> {
            float cVal = (Float) animation.getAnimatedValue();
            // Steps linearly from the current size to the base size; a width of 1120 at halfway
            // (cVal 0.5) becomes 1100 on its way to 1080.
            layoutParams.width = (int) (f - (f - w2) * cVal);
            layoutParams.height = (int) (h - (h - h2) * cVal);
            // A negative left margin of half the extra width keeps the enlarged image centred on
            // the screen.
            layoutParams.setMargins(-(layoutParams.width - screenWidth) / 2, 0, 0, 0);
            zoomView.setLayoutParams(layoutParams);
        };
        animator.addUpdateListener(listener);
        animator.start();
    }

    /**
     * Call this method to initialize the head zoom view.
     */
    public void setZoomView(View headView, LinearLayoutManager linearLayoutManager) {
        // 获取屏幕的宽度
        screenWidth = ScreenUtils.getScreenWidth(context);
        ImageView imageView = (ImageView) headView.findViewById(R.id.iv_person_page_header);
        // This cast requires the image's parent to be a RelativeLayout, which resetZoom and
        // onTouchEvent also assume.
        android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) imageView
                .getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth * 9 / 16;
        imageView.setLayoutParams(layoutParams);
        this.zoomView = imageView;
        // onTouchEvent uses this manager to find the head item, so it must be the manager attached
        // to this list.
        zoomLayoutManager = linearLayoutManager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (zoomView == null) return super.onTouchEvent(e);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) zoomView.getLayoutParams();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging) {
                    View headView = zoomLayoutManager.findViewByPosition(zoomLayoutManager.findFirstVisibleItemPosition());
                    // Zooming starts only when the first visible item's top is at 0, that is, when
                    // the list is scrolled fully up.
                    if (headView.getTop() != 0) return super.onTouchEvent(e);
                    lastY = e.getY(); // 记录开始拖动时的y坐标
                }
                // Only 40% of the finger's movement counts. A 100 px drag down gives distanceY 40,
                // a width of 1080 + 40 = 1120, a height of 1120 * 9 / 16 = 630 and a left margin
                // of -20.
                int distanceY = (int) ((e.getY() - lastY) * 0.4); // 滑动距离的倍数
                if (distanceY < 0) {
                    break;
                }
                isDragging = true;
                // 得到当前需要显示的图片的宽高值
                layoutParams.width = screenWidth + distanceY;
                layoutParams.height = ((screenWidth + distanceY) * 9 / 16);
                System.out.println("宽度是 =  " + layoutParams.width + "高度是" + layoutParams.height);
                layoutParams.setMargins(-(layoutParams.width - screenWidth) / 2, 0, 0, 0);
                zoomView.setLayoutParams(layoutParams);
                // Consuming the move stops the list from scrolling while the image is zoomed.
                return true;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                // Runs on every release once a zoom view is set, even without a drag, and animates
                // from whatever size the image has at that moment.
                resetZoom();
                break;
        }
        return super.onTouchEvent(e);
    }
}
