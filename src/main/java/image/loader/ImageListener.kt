/*
 * Callbacks a request reports to: the loaded drawable with elapsed milliseconds, and readiness.
 */
package image.loader

import android.graphics.drawable.Drawable

interface ImageListener {
    fun onResourceReady(resource: Drawable?, cost: Long): Boolean
    fun isReady(): Boolean
}
