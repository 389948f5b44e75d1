// Stands in for PictureSelector (com.luck.picture.lib), which is not served: the kinds of media
// the picker can show.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Still and animated images (not video or audio). */
    public static int ofImage() {
        return 1;
    }
}
