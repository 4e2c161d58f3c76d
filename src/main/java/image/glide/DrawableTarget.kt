/*
 * Forwards Glide's load lifecycle for a drawable to a PlaceholderCallback, passing the loaded
 * drawable to onLoadPlaceholder and starting it when it is a GifDrawable.
 */
package image.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import image.loader.PlaceholderCallback

/**
 * Int.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so the resource is not scaled to a target
 * size.
 */
class DrawableTarget(private val target: PlaceholderCallback) : CustomTarget<Drawable>(Int.MIN_VALUE, Int.MIN_VALUE) {

    override fun onLoadStarted(drawable: Drawable?) {
        target.onLoadStarted()
    }

    override fun onLoadCleared(drawable: Drawable?) {
        target.onLoadCleared()
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val drawable = resource as Drawable
        target.onLoadPlaceholder(drawable)
        // Animated drawables are started from their first loop
        if (drawable is GifDrawable) {
            drawable.start()
        }
    }

    override fun onLoadFailed(drawable: Drawable?) {
        target.onLoadFailed()
    }
}
