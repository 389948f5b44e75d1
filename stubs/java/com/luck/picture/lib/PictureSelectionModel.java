// Stands in for PictureSelector (com.luck.picture.lib), which is not served: the options of one
// pick. The picker acts on the counts, the grid, GIFs, compression and crop ratio; the camera
// button, previews, sounds and crop-frame looks are not offered by this stand-in and are accepted
// only.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

public class PictureSelectionModel {

    static final String MAX = "max", MIN = "min", SPAN = "span", GIF = "gif", COMPRESS = "compress",
            CROP = "crop", RATIO_X = "ratio_x", RATIO_Y = "ratio_y", THUMB_W = "thumb_w", THUMB_H = "thumb_h";

    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, PictureSelectorActivity.class);
    }

    public PictureSelectionModel maxSelectNum(int max) {
        intent.putExtra(MAX, max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        intent.putExtra(MIN, min);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int span) {
        intent.putExtra(SPAN, span);
        return this;
    }

    /** MULTIPLE, the only mode the app uses, is how this picker always works. */
    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel isGif(boolean showGif) {
        intent.putExtra(GIF, showGif);
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(COMPRESS, compress);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        intent.putExtra(CROP, crop);
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        intent.putExtra(RATIO_X, x);
        intent.putExtra(RATIO_Y, y);
        return this;
    }

    /** The size the grid's thumbnails are decoded at. */
    public PictureSelectionModel glideOverride(int width, int height) {
        intent.putExtra(THUMB_W, width);
        intent.putExtra(THUMB_H, height);
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean preview) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean preview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean showCamera) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean sound) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean eggs) {
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
