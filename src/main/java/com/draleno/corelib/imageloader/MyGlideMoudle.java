/*
 * Glide app module that gives the disk cache a fixed size in the app's internal cache directory
 * and turns off manifest module scanning.
 */
package com.draleno.corelib.imageloader;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

public class MyGlideMoudle extends AppGlideModule {
    public MyGlideMoudle() {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 104857600 bytes is 100 × 1024 × 1024, that is 100 MB.
        int cacheSize = 104857600;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, cacheSize));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false makes Glide skip looking for GlideModule entries in the manifest.
        return false;
    }
}
