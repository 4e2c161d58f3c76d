/*
 * Glide target for a downloaded File that drives the ImageViewTarget stored in an ImageHolder. The
 * progress bar is shown on start and on load start, and the ready file goes to a DecodeBoundsTask
 * run through ThreadUtils. Each callback does nothing when the holder has no callback, and
 * otherwise casts it to ImageViewTarget.
 */
package image.glide

import android.graphics.drawable.Drawable
import android.view.View
import app.imagebrowser.DecodeBoundsTask
import app.imagebrowser.ImageViewTarget
import app.base.util.thread.ThreadUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import image.request.ImageHolder
import java.io.File

class ImageFileTarget(private val holder: ImageHolder) : CustomTarget<Any>(Int.MIN_VALUE, Int.MIN_VALUE) {
    override fun onStart() {
        holder.callback?.let { (it as ImageViewTarget).progressBar.visibility = View.VISIBLE }
    }

    override fun onLoadCleared(drawable: Drawable?) {
        holder.callback?.let { it as ImageViewTarget }
    }

    /**
     * Shows the progress view while the load is running.
     */
    override fun onLoadStarted(drawable: Drawable?) {
        holder.callback?.let { (it as ImageViewTarget).progressBar.visibility = View.VISIBLE }
    }

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        // The request must yield a File; any other resource type fails this cast.
        val file = resource as File
        holder.callback?.let {
            val target = it as ImageViewTarget
            // Decodes the downloaded file off the main thread
            ThreadUtils.execute(2, DecodeBoundsTask(target, file))
        }
    }
}
