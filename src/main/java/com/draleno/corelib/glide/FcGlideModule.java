/*
 * Extends Glide's AppGlideModule without overriding any method, so it adds no configuration of its
 * own.
 */
package com.draleno.corelib.glide;

import com.bumptech.glide.module.AppGlideModule;

public class FcGlideModule extends AppGlideModule {
}
