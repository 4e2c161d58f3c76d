/*
 * Placeholder callback for the topic detail cover. It reacts only to the placeholder drawable and
 * passes it through `N.a` before showing it on the large cover image.
 */
package app.topic.ui

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.graphql.ResourceIds
import c.A.N
import com.zenrodor.colombo.topic.view.TopicDetailActivity
import image.loader.PlaceholderCallback

class BlurredCoverTarget(private val activity: TopicDetailActivity) : PlaceholderCallback {
    override fun onLoadFailed() {
    }

    override fun onLoadPlaceholder(resource: Drawable) {
        // Drawables that are not `BitmapDrawable` are ignored. The bitmap that `N.a` returns for
        // the arguments 25 and 0.7f replaces the image in `topic_cover_big_iv`. Failed, cleared
        // and started loads do nothing, so the cover keeps whatever it showed before.
        if (resource is BitmapDrawable) {
            val bitmap = resource.bitmap
            val blurredBitmap = N.a(activity, bitmap, 25, 0.7f)
            activity.findViewById<ImageView>(ResourceIds.topic_cover_big_iv)!!.setImageBitmap(blurredBitmap)
        }
    }

    override fun onLoadCleared() {
    }

    override fun onLoadStarted() {
    }

}
