// Stand-in for NineGridView (com.lzy.ninegrid): lays out up to nine pictures of an adapter - one large
// picture alone, four in two columns, otherwise three columns - loads each thumbnail through the image
// loader the app sets with setImageLoader, labels long pictures and GIFs, and reports taps to the adapter.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

public class NineGridView extends ViewGroup {

    /** Loads pictures for the grid and the preview; set once by the app. */
    public interface ImageLoader {
        /** Shows url in imageView; with an originalUrl, url is the stand-in until the original has loaded. */
        void onDisplayImage(Context context, ImageView imageView, String url, String originalUrl);

        Bitmap getCacheImage(String url);

        /** A picture was long-pressed in the preview; imageFile holds its downloaded big image. */
        void onImageLongClick(File imageFile, View imageView);
    }

    private static final int MAX_COUNT = 9;
    private static ImageLoader imageLoader;

    private NineGridViewAdapter adapter;
    private final int spacing;
    private int columns;
    private int cellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        // With no loader set, this stub throws; the library's NineGridView returns null here
        // instead.
        if (imageLoader == null) {
            throw new IllegalStateException("NineGridView.setImageLoader was not called");
        }
        return imageLoader;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> images = adapter.getImageInfo();
        // Pictures past the ninth are simply left out here; the library's grid shows on the ninth
        // cell how many more there are.
        int count = Math.min(images.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            ImageInfo info = images.get(i);
            ImageView imageView = adapter.generateImageView(getContext());
            if (imageView instanceof NineGridViewWrapper) {
                ((NineGridViewWrapper) imageView).setMsg(info.getIsLong() == 1 ? "长图" : info.isGif() ? "GIF" : "");
            }
            imageView.setOnClickListener(new ImageClick(i));
            addView(imageView);
            getImageLoader().onDisplayImage(getContext(), imageView, info.getThumbnailUrl(), null);
        }
        requestLayout();
    }

    private class ImageClick implements OnClickListener {
        private final int index;

        ImageClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            adapter.onImageItemClick(getContext(), NineGridView.this, index, adapter.getImageInfo());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int available = width - getPaddingLeft() - getPaddingRight();
        columns = count == 1 ? 1 : count == 4 ? 2 : 3;
        cellSize = Math.max(0, count == 1 ? available * 2 / 3 : (available - 2 * spacing) / 3);
        int rows = count == 0 ? 0 : (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            int spec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
            getChildAt(i).measure(spec, spec);
        }
        int height = rows == 0 ? 0 : rows * cellSize + (rows - 1) * spacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * (cellSize + spacing);
            int top = getPaddingTop() + (i / columns) * (cellSize + spacing);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
