/*
 * Declares the image operations callers use: showing a URL in an ImageView with various
 * placeholders, shapes and sizes, clearing and measuring caches, and saving an image to disk with
 * a DownloadImageCallback. DefaultImageLoader implements each of them with Glide.
 */
package com.draleno.corelib.imageloader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    /**
     * The URL, the target view and the net-check settings all come from the request object.
     */
    void loadWithNetState(Context context, NetImageRequest request);

    void displayImage(Context context, String imageUrl, ImageView imageView);

    void displayImageDefault(String imageUrl, ImageView imageView);

    void displayImageAppContext(String imageUrl, ImageView imageView);

    void displayRoundedImage(String imageUrl, ImageView imageView);

    void displayImageWithDefault(String imageUrl, int defaultImage, ImageView imageView);

    void clearDiskCache(Context context);

    void clearMemoryCache(Context context);

    void displayImageWithPlaceholder(String imageUrl, int placeholder, ImageView imageView);

    void displayImageCropped(String imageUrl, ImageView imageView);

    void displayImageSized(String imageUrl, int width, int height, ImageView imageView);

    void displayThumbnail(String imageUrl, float thumbnailSize, ImageView imageView);

    void setMemoryCategory(Context context, int category);

    String getCacheSize(Context context);

    void downloadImage(Context context, String imageUrl, String savePath, String saveName, DownloadImageCallback callback);
}
