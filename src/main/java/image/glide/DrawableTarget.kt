package image.glide

import android.graphics.drawable.Drawable
import e.c.a.h.a.c_2
import e.c.a.h.b.b_2
import image.loader.PlaceholderCallback

/**
 * Forwards load events to a PlaceholderCallback. Every delivered resource must be a Drawable.
 */
class DrawableTarget(private val target: PlaceholderCallback) : c_2<Any>(Int.MIN_VALUE, Int.MIN_VALUE) {

    override fun a(drawable: Drawable?) {
        target.onLoadStarted()
    }

    override fun c(drawable: Drawable?) {
        target.onLoadCleared()
    }

    override fun a(resource: Any, transition: b_2<in Any>?) {
        val drawable = resource as Drawable
        // The callback receives the drawable before an animated one is started.
        target.onLoadPlaceholder(drawable)
        // Animated drawables are started from their first loop
        if (drawable is e.c.a.d.d.e.c_2) {
            drawable.start()
        }
    }

    override fun b(drawable: Drawable?) {
        target.onLoadFailed()
    }
}
