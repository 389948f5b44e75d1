package com.draleno.corelib.imageloader;

import android.widget.ImageView;

/**
 * An image to load into a view; with checkNetState the loader looks at the network type first,
 * and loadMode says how to treat it (1: by network type).
 */
public class NetImageRequest {
    private final String url;
    private final ImageView imageView;
    private final boolean checkNetState;
    private final int loadMode;

    /**
     * All four values are fixed here, so a request cannot later be pointed at another url or view.
     */
    public NetImageRequest(String url, ImageView imageView, boolean checkNetState, int loadMode) {
        this.url = url;
        this.imageView = imageView;
        this.checkNetState = checkNetState;
        this.loadMode = loadMode;
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public boolean isCheckNetState() {
        return checkNetState;
    }

    /**
     * Only 1 has a stated meaning (by network type).
     */
    public int getLoadMode() {
        return loadMode;
    }
}
