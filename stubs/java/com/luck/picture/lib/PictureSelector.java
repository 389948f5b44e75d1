// Stands in for PictureSelector (com.luck.picture.lib), which is not served: opens the picker
// (PictureSelectorActivity, over the device's images) for a result, and reads that result back.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    /** The result Intent's extra holding the picked pictures, an ArrayList of LocalMedia. */
    static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Starts describing a pick of the given media kind (PictureMimeType). */
    public PictureSelectionModel openGallery(int mimeType) {
        // Ignores mimeType and always lists images; PictureSelector lists video or audio when
        // asked.
        return new PictureSelectionModel(activity);
    }

    /** The pictures picked, in the order they were picked; empty when there is no result. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            Serializable picked = data.getSerializableExtra(EXTRA_RESULT_SELECTION);
            if (picked instanceof List) {
                return (List<LocalMedia>) picked;
            }
        }
        return new ArrayList<>();
    }
}
