/*
 * Shows one zoomable PhotoView page per URL in the given list, loading each image with Glide.
 * instantiateItem inflates a page, adds it to the container and returns that view as the page key.
 * isViewFromObject matches pages by identity, and destroyItem removes the same view.
 */
package com.tordalio.fansclub.module.publish;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tordalio.fansclub.R;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private List<String> imageUrls;
    private Context context;

    public ImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
        // changes to the list are shown.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }


    private View inflateView(int resourceLayout) {
        return LayoutInflater.from(context).inflate(resourceLayout, null, false);
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflateView(R.layout.view_pager_img);
        PhotoView iv = (PhotoView) imageLayout.findViewById(R.id.img_iv);
        Glide.with(context).load(imageUrls.get(position)).into(iv);
        view.addView(imageLayout);
        return imageLayout;
    }
}
