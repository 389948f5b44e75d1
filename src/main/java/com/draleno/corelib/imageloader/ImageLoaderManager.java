package com.draleno.corelib.imageloader;

/**
 * Another name some screens use for the app's image loader, {@link ImageLoader2}.
 */
public class ImageLoaderManager {
    /**
     * Returns the same instance as ImageLoader2.getInstance(); this class keeps no state.
     */
    public static ImageLoader2 getInstance() {
        return ImageLoader2.getInstance();
    }
}
