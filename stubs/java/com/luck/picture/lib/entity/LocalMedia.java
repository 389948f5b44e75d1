// Stands in for PictureSelector (com.luck.picture.lib), which is not served: one picked picture,
// as handed back in the result Intent.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private final String pictureType;
    private final boolean compressed;
    private final String compressPath;

    public LocalMedia(String path, String pictureType, boolean compressed, String compressPath) {
        this.path = path;
        this.pictureType = pictureType;
        this.compressed = compressed;
        this.compressPath = compressPath;
    }

    /** The original file on the device. */
    public String getPath() {
        return path;
    }

    /** The MIME type, e.g. "image/jpeg" or "image/gif". */
    public String getPictureType() {
        return pictureType;
    }

    public boolean isCompressed() {
        return compressed;
    }

    /** The smaller copy made when compression was asked for (a GIF keeps its original file). */
    public String getCompressPath() {
        return compressPath;
    }
}
