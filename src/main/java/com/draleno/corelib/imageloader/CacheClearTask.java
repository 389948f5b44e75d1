/*
 * Runnable that clears Glide's disk cache through the application context.
 * DefaultImageLoader.clearDiskCache uses it to run the clear on a new thread when called from the
 * main thread.
 */
package com.draleno.corelib.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;

class CacheClearTask implements Runnable {
    final DefaultImageLoader loader;
    final Context context;

    CacheClearTask(DefaultImageLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    public void run() {
        Glide.get(this.context.getApplicationContext()).clearDiskCache();
    }
}
