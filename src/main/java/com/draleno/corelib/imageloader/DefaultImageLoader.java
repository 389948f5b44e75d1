/*
 * Implements ImageLoader on top of Glide. Each display method builds RequestOptions (placeholder,
 * error image, disk cache strategy, and sometimes a transform, crop or size) and loads the URL
 * into the given ImageView. The plain default-image displays go through
 * loadCroppedWithPlaceholders, which caches only source data, while the rounded, sized and
 * custom-default variants use the automatic strategy. The cache methods choose threads according
 * to Glide's rules, and downloadImage copies Glide's cached file into a chosen folder and notifies
 * the media scanner.
 */
package com.draleno.corelib.imageloader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.draleno.corelib.R;
import com.draleno.corelib.util.FileUtil;
import com.draleno.corelib.util.NetUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class DefaultImageLoader implements ImageLoader {
    public DefaultImageLoader() {
    }

    @Override
    public void loadWithNetState(Context context, NetImageRequest netObject) {
        // Without the net-state check the request goes straight to displayImageDefault; only
        // loadMode 1 asks NetUtil for the network type.
        if (!netObject.isCheckNetState()) {
            this.displayImageDefault(netObject.getUrl(), netObject.getImageView());
        } else {
            if (netObject.getLoadMode() == 1) {
                int state = NetUtil.getNetType(context);
                // Both network states currently load the image the same way.
                if (state == 4) {
                    this.displayImageDefault(netObject.getUrl(), netObject.getImageView());
                } else {
                    this.displayImageDefault(netObject.getUrl(), netObject.getImageView());
                }
            } else {
                this.displayImageDefault(netObject.getUrl(), netObject.getImageView());
            }

        }
    }

    @Override
    public void displayImageDefault(String imageUrl, ImageView imageView) {
        // Uses the same drawable for placeholder and error, and loads through the view's own
        // Context.
        this.loadCroppedWithPlaceholders(imageView.getContext(), imageUrl, R.drawable.prj_default_pic_big, R.drawable.prj_default_pic_big, imageView);
    }

    @Override
    public void displayImageAppContext(String imageUrl, ImageView imageView) {
        // Uses the application context, so Glide ties the request to the application's lifecycle
        // instead of the view's activity or fragment.
        this.loadCroppedWithPlaceholders(imageView.getContext().getApplicationContext(), imageUrl, R.drawable.prj_default_pic_big, R.drawable.prj_default_pic_big, imageView);
    }

    @Override
    public void displayRoundedImage(String imageUrl, ImageView imageView) {
        // Corners are 6 dp. RoundedCornersTransformation2 keeps its radius in a static field, so
        // constructing it here also sets the radius for every other instance.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.prj_default_pic_big).error(R.drawable.prj_default_pic_big).transform(new RoundedCornersTransformation2(imageView.getContext(), 6)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(imageView.getContext()).load(imageUrl).apply(options).into(imageView);
    }

    @Override
    public void displayImageWithDefault(String imageUrl, int defaultImage, ImageView imageView) {
        this.loadWithPlaceholder(imageView.getContext(), imageUrl, defaultImage, imageView);
    }

    @Override
    public void clearDiskCache(Context context) {
        try {
            // Glide's clearDiskCache must not run on the main thread. A main-thread call therefore
            // starts a CacheClearTask thread and returns at once, while other threads clear
            // synchronously.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                (new Thread(new CacheClearTask(this, context))).start();
            } else {
                Glide.get(context.getApplicationContext()).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void clearMemoryCache(Context context) {
        try {
            // Glide's clearMemory must run on the main thread, so a call from any other thread
            // does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context.getApplicationContext()).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void displayImage(Context context, String imageUrl, ImageView imageView) {
        this.loadCroppedWithPlaceholders(context, imageUrl, R.drawable.prj_default_pic_big, R.drawable.prj_default_pic_big, imageView);
    }

    @Override
    public void displayImageWithPlaceholder(String imageUrl, int placeholder, ImageView imageView) {
        this.loadCroppedWithPlaceholders(imageView.getContext(), imageUrl, placeholder, R.drawable.prj_default_pic_big, imageView);
    }

    @Override
    public void displayImageCropped(String imageUrl, ImageView imageView) {
        // Applies a circle crop only; no placeholder or error drawable is set.
        RequestOptions options = (new RequestOptions()).circleCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(imageView.getContext()).load(imageUrl).apply(options).into(imageView);
    }

    @Override
    public void displayImageSized(String imageUrl, int width, int height, ImageView imageView) {
        // override(width, height) makes Glide decode at those pixel sizes instead of the view's
        // measured size.
        RequestOptions options = (new RequestOptions()).placeholder(R.drawable.prj_default_pic_big).error(R.drawable.prj_default_pic_big).override(width, height).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(imageView.getContext()).load(imageUrl).apply(options).into(imageView);
    }

    @Override
    public void displayThumbnail(String imageUrl, float thumbnailSize, ImageView imageView) {
        // For example, thumbnail(0.25f) first shows the image at a quarter of full size, then
        // swaps in the full load; no placeholder or cache options are applied.
        Glide.with(imageView.getContext()).load(imageUrl).thumbnail(thumbnailSize).into(imageView);
    }

    @Override
    public void setMemoryCategory(Context context, int category) {
        // The int is passed unchanged to Glide.trimMemory as a trim level, using the given Context
        // rather than its application context.
        Glide.get(context).trimMemory(category);
    }

    @Override
    public String getCacheSize(Context context) {
        try {
            // Sums the files under Glide's photo cache directory; any exception gives an empty
            // string instead of a size.
            long size = FileUtil.getDirSize(Glide.getPhotoCacheDir(context.getApplicationContext()));
            return FileUtil.formatFileSize(size);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void downloadImage(final Context context, final String imageUrl, final String savePath, final String saveName, final DownloadImageCallback callback) {
        // Fails immediately unless external storage is mounted and the URL is non-empty.
        if (FileUtil.isSdCardMounted() && !TextUtils.isEmpty(imageUrl)) {
            FileInputStream input = null;
            FileOutputStream output = null;

            try {
                // Integer.MIN_VALUE is Glide's original-size marker. get() blocks until the file
                // is in Glide's cache, so this method has to be called off the main thread, and a
                // thrown error reaches onFailure.
                File cachedFile = (File) Glide.with(context).load(imageUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                if (cachedFile != null && cachedFile.exists()) {
                    File file = new File(savePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    // The saved name is saveName followed by the extension that
                    // FileUtil.guessImageExtension derives from the cached file's path.
                    file = new File(file, saveName + FileUtil.guessImageExtension(cachedFile.getAbsolutePath()));
                    input = new FileInputStream(cachedFile);
                    output = new FileOutputStream(file);

                    byte[] buffer = new byte[1024];

                    int count;
                    // Copies 1 KB at a time until read returns no more bytes.
                    while ((count = input.read(buffer)) > 0) {
                        output.write(buffer, 0, count);
                    }

                    // Let the media scanner pick up the saved image.
                    Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    Uri fileUri = Uri.fromFile(file);
                    scanIntent.setData(fileUri);
                    context.sendBroadcast(scanIntent);

                    callback.onSuccess();
                } else {
                    // A missing cached file counts as a failure, the same as a thrown exception.
                    callback.onFailure();
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                        if (output != null) {
                            output.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            callback.onFailure();
        }
    }

    private void loadCroppedWithPlaceholders(Context context, String imageUrl, int placeholder, int errorImage, ImageView imageView) {
        // DATA caches only the fetched source bytes, so each display decodes them again instead of
        // reusing a transformed copy.
        RequestOptions options = (new RequestOptions()).error(errorImage).placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }

    private void loadWithPlaceholder(Context context, String imageUrl, int defaultImage, ImageView imageView) {
        // The caller's drawable serves as both placeholder and error image, and AUTOMATIC lets
        // Glide decide what to cache.
        RequestOptions options = (new RequestOptions()).placeholder(defaultImage).error(defaultImage).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }
}
