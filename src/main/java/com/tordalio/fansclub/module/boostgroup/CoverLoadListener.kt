/*
 * Glide listener for the create-group screen: when a drawable is ready, it posts a
 * LoadCallbackRunnable onto the cover image view to run one second later, which reports success
 * through the activity's load callback.
 */
package com.tordalio.fansclub.module.boostgroup

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tordalio.fansclub.R

class CoverLoadListener internal constructor(val activity: BoostCreateGroupActivity) : RequestListener<Drawable> {
    override fun onResourceReady(drawable: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {


        activity.findViewById<ImageView>(R.id.ivCover).postDelayed(LoadCallbackRunnable(this@CoverLoadListener), 1000)

        // Returning false in both callbacks lets Glide go on to set the drawable or error on the
        // target itself.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        return false
    }
}
