/*
 * Loads images for a nine-grid image view and, on a long press, offers to save the pressed image
 * into a fansclub folder on external storage. A long press picks a target path from the image's
 * MIME type and shows a popup whose buttons are wired by DownloadWindowCallback. Saving runs at
 * once when permissions are held, or after a permission request. Either way it ends in copyFile
 * followed by scanFile inside a task. The popupWindow field is shared with the click listeners so
 * they can close it.
 */
package com.tordalio.fansclub.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.popup.CustomPopup;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.runtimepermissions.PermissionManager;
import com.draleno.corelib.util.AppContext;
import com.draleno.corelib.util.DisplayUtils;
import com.draleno.corelib.util.FileNameUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lzy.ninegrid.NineGridView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ImageDownloader implements NineGridView.ImageLoader {

    /**
     * Checked before saving and requested when missing; the same array serves both calls.
     */
    final static String[] PERMISSIONS = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"
    };

    /**
     * Set by onImageLongClick and read by the click listeners; null until the first long press.
     */
    PopupWindow popupWindow;

    /**
     * Broadcasts a media-scanner request for the saved file through the application context so
     * gallery apps can list it.
     */
    final void scanFile(String path) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        scanIntent.setData(uri);
        AppContext.getInstance().getApplication().sendBroadcast(scanIntent);
    }

    public ImageDownloader() {
    }

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String filename, String original) {
        // Used only on the original-image path: caps the decode size at the screen size, caches
        // the source data on disk and shows the default image on error.
        RequestOptions options = (new RequestOptions())
                .error(R.drawable.img_default)
                .override(DisplayUtils.getScreenWidth(context), DisplayUtils.getRealScreenHeight(context))
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        // With an original URL, the filename image loads as a thumbnail until the original
        // replaces it; without one, only filename is loaded through ImageLoader2.
        if (!TextUtils.isEmpty(original)) {
            Glide.with(context)
                    .load(original)
                    .thumbnail(Glide.with(context)
                            .load(filename))
                    .apply(options)
                    .into(imageView);
        } else {
            ImageLoader2.getInstance().load(filename, imageView);
        }
    }

    @Override
    public Bitmap getCacheImage(String file) {
        // Always returns null, so no cached bitmap is offered.
        return null;
    }

    @RequiresApi(
            api = 17
    )
    @Override
    public void onImageLongClick(File file, View imageView) {
        String path = file.getPath();
        // A bounds-only decode reads the header into outMimeType without allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String type = options.outMimeType;
        // An empty type means the file could not be decoded as an image, so no popup is shown.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Extension follows the MIME type: any type containing gif gets .gif and all others .jpg,
        // e.g. image/png gets a .jpg name.
        path = !type.contains("gif") ? Environment.getExternalStorageDirectory().getAbsolutePath() + "/fansclub/" + FileNameUtils.generateName() + ".jpg"
                : Environment.getExternalStorageDirectory().getAbsolutePath() + "/fansclub/" + FileNameUtils.generateName() + ".gif";
        // Builds a new popup on every long press and replaces the field, so the listeners close
        // the latest one.
        this.popupWindow = (new CustomPopup.Builder(imageView.getContext()))
                .setContentLayout(R.layout.window_download_image)
                .setSize(-1, -2)
                .setDimAmount(1.0F)
                .setAnimationStyle(R.style.Animation)
                .setShowListener(new DownloadWindowCallback(this, file, path)).build();
        Activity activity = (Activity) imageView.getContext();
        // Shows the popup at the bottom of the window only while the activity is alive; the cast
        // requires the view's context to be an Activity.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            PopupWindow popupWindow = this.popupWindow;
            popupWindow.showAtLocation(imageView, Gravity.BOTTOM, 0, 0);
            VdsAgent.showAtLocation(popupWindow, imageView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Copies oldPath to newPath byte for byte in 1444-byte chunks, first creating the fansclub
     * folder if absent; mkdir makes only that last folder level. A missing source writes nothing,
     * and any exception is printed rather than thrown, so callers get no failure signal.
     */
    public void copyFile(String oldPath, String newPath) {
        FileInputStream inStream = null;
        FileOutputStream fs = null;
        String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fansclub";
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldFile = new File(oldPath);
            File file = new File(folder);
            if (!file.exists()) {
                file.mkdir();
            }
            if (oldFile.exists()) {
                inStream = new FileInputStream(oldPath);
                fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread;
                    // Prints the running byte total after each chunk; a 3000-byte file prints
                    // 1444, 2888 and 3000.
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failing close on one still lets the other
            // close.
            try {
                if (inStream != null) {
                    inStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (fs != null) {
                    fs.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    final void requestWritePermission(Activity activity, File file, String path) {
        // Uses request code 11 and a callback that runs the save on grant with the same file and
        // path the popup was built with.
        PermissionManager.getInstance().requestPermissions(activity, PERMISSIONS, new StoragePermissionCallback(this, file, path, activity), 11);
    }

}
