package com.draleno.corelib.imageloader;

class ImageLoaderHolder {
    /**
     * Created when this holder class is first loaded, on the first ImageLoader2.getInstance().
     */
    static final ImageLoader2 INSTANCE = new ImageLoader2();

    ImageLoaderHolder() {
    }
}
