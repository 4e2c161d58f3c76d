/*
 * When the cover image for head_cover_iv finishes loading, this picks how it is scaled from its
 * width-to-height ratio. An image wider than the threshold is center-cropped. A narrower one is
 * scaled by a matrix so its width matches the view's layout width, anchored top-left.
 */
package app.profile.birthday

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.graphql.ResourceIds
import image.loader.ImageListener

class CoverImageLoadListener(val owner: UserInfoObserver) : ImageListener {

    override fun isReady(): Boolean {
        return false
    }

    override fun onResourceReady(resource: Drawable?, startTime: Long): Boolean {
        resource!!
        val ratio = 1.0f * resource.intrinsicWidth / resource.intrinsicHeight
        val goldenRatio = 0.5462185f // 260/476
        // E.g. 600x800 gives 0.75 and is cropped; 500x1000 gives 0.5 and is scaled by layout width
        // / 500.
        if (ratio > goldenRatio) {
            owner.owner.requireView().findViewById<ImageView>(ResourceIds.head_cover_iv)!!.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            val scale: Float = 1.0f * owner.owner.requireView().findViewById<ImageView>(ResourceIds.head_cover_iv)!!.layoutParams.width / resource.intrinsicWidth
            owner.owner.requireView().findViewById<ImageView>(ResourceIds.head_cover_iv)!!.scaleType = ImageView.ScaleType.MATRIX
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            owner.owner.requireView().findViewById<ImageView>(ResourceIds.head_cover_iv)!!.imageMatrix = matrix
        }
        return false
    }
}
