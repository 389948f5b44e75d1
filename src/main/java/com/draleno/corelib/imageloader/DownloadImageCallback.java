package com.draleno.corelib.imageloader;

/**
 * Outcome of saving an image to storage.
 */
public interface DownloadImageCallback {
    void onSuccess();

    /**
     * Carries no cause; callers learn only that the save failed.
     */
    void onFailure();
}
