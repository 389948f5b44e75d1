package com.draleno.corelib.imageloader;

class ImageLoaderHolder {
    ImageLoaderHolder() {
    }
}
