// Stand-in for NineGridView (com.lzy.ninegrid): ImagePreviewActivity shows pictures full screen, one page
// each, opening on CURRENT_ITEM with a zoom from where its thumbnail sat, with an "n/total" counter. The
// big picture loads over the thumbnail through NineGridView's image loader; a tap closes the preview; a long
// press downloads the big picture and hands the file to the image loader's onImageLongClick.
// Extras: IMAGE_INFO (Serializable List<ImageInfo>), CURRENT_ITEM (int).
package com.lzy.ninegrid.preview;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends Activity {

    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    private List<ImageInfo> imageInfo;
    private TextView counter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageInfo = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        if (imageInfo == null) {
            imageInfo = new ArrayList<>();
        }
        int current = getIntent().getIntExtra(CURRENT_ITEM, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        final ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PreviewAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        counter = new TextView(this);
        counter.setTextColor(0xFFFFFFFF);
        counter.setTextSize(16);
        int margin = (int) (24 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        counterParams.bottomMargin = margin;
        root.addView(counter, counterParams);
        setContentView(root);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCounter(position);
            }
        });
        pager.setCurrentItem(current, false);
        showCounter(current);
        if (current >= 0 && current < imageInfo.size()) {
            zoomIn(pager, imageInfo.get(current));
        }
    }

    private void showCounter(int position) {
        counter.setText((position + 1) + "/" + imageInfo.size());
        counter.setVisibility(imageInfo.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /** Grows the pager from the thumbnail's place on screen to the whole screen. */
    private void zoomIn(final View pager, final ImageInfo info) {
        if (info.imageViewWidth <= 0 || info.imageViewHeight <= 0) {
            return;
        }
        pager.post(new Runnable() {
            @Override
            public void run() {
                if (pager.getWidth() == 0 || pager.getHeight() == 0) {
                    return;
                }
                pager.setPivotX(0);
                pager.setPivotY(0);
                pager.setScaleX((float) info.imageViewWidth / pager.getWidth());
                pager.setScaleY((float) info.imageViewHeight / pager.getHeight());
                pager.setTranslationX(info.imageViewX);
                pager.setTranslationY(info.imageViewY);
                pager.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(200).start();
            }
        });
    }

    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageInfo.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageInfo info = imageInfo.get(position);
            // Each page is a plain ImageView that cannot be pinch-zoomed. NineGridView's own
            // preview shows each picture in a zoomable PhotoView.
            ImageView imageView = new ImageView(ImagePreviewActivity.this);
            View page = imageView;
            if (info.getIsLong() == 1) {
                // A long picture fills the width and scrolls vertically.
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_START);
                ScrollView scroll = new ScrollView(ImagePreviewActivity.this);
                scroll.addView(imageView, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                page = scroll;
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview closes at once, with no animation back to the thumbnail.
                    // NineGridView's own preview shrinks the picture back to its thumbnail's place
                    // before it closes.
                    finish();
                }
            });
            imageView.setOnLongClickListener(new SaveOnLongClick(info.getBigImageUrl()));
            NineGridView.getImageLoader().onDisplayImage(ImagePreviewActivity.this, imageView,
                    info.getThumbnailUrl(), info.getBigImageUrl());
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private class SaveOnLongClick implements View.OnLongClickListener {
        private final String url;

        SaveOnLongClick(String url) {
            this.url = url;
        }

        @Override
        public boolean onLongClick(final View view) {
            if (url == null || url.isEmpty()) {
                return false;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File file = Glide.with(getApplicationContext()).asFile().load(url).submit().get();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    NineGridView.getImageLoader().onImageLongClick(file, view);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            return true;
        }
    }
}
