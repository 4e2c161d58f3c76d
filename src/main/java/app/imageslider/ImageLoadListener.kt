/*
 * Handles one slider page's image-load callbacks: the loaded drawable goes to the adapter's
 * onImageLoaded with the page's view. When trackEvents is set, the load time is logged and sent as
 * an analytics event. Both overrides return false.
 */
package app.imageslider

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import app.analytics.AnalyticsTracker as FirebaseLog
import com.galravan.mdlog.MDLog
import image.loader.ImageListener

class ImageLoadListener(private val adapter: ImageSliderAdapter, private val photoView: ImageView) : ImageListener {
    override fun isReady(): Boolean {
        return false
    }

    override fun onResourceReady(resource: Drawable?, totalUsedTime: Long): Boolean {
        adapter.onImageLoaded?.invoke(photoView, resource)
        if (adapter.trackEvents) {
            val bundle = Bundle()
            bundle.putString("action", "pic.duration")
            bundle.putString("page", "explore.ForYou")
            // The duration is sent as text, e.g. 250 becomes "250".
            bundle.putString("duration", totalUsedTime.toString())
            MDLog.i("FirebaseLog", "event:olaa_exp params: $bundle")
            FirebaseLog.firebaseAnalytics?.logEvent("olaa_exp", bundle)
        }
        return false
    }
}
