/*
 * Tap listener on a page's PhotoView that finishes the adapter's activity, wherever the tap lands.
 */
package app.imagebrowser

import android.view.View
import app.common.imagebrowser.view.photo.PhotoViewListeners

class PhotoTapListener(val adapter: ImagePagerAdapter): PhotoViewListeners.ViewTapListener {
    override fun onViewTap(view: View, x: Float, y: Float) {
        adapter.activity.finish()
    }
}
