// Stands in for PictureSelector (com.luck.picture.lib), which is not served: its constants.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Selection mode: several pictures, up to the maximum. */
    public static final int MULTIPLE = 2;

    /** The usual request code for the picker's result. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
