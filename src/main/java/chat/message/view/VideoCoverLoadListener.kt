/*
 * Image-load callback for local covers in fillMessageImage; both methods return false, and isReady
 * also logs under dev_tag.
 */
package chat.message.view

import android.graphics.drawable.Drawable
import android.util.Log
import image.loader.ImageListener

class VideoCoverLoadListener : ImageListener {
    override fun onResourceReady(drawable: Drawable?, time: Long): Boolean {
        return false
    }

    override fun isReady(): Boolean {
        Log.i("dev_tag", "onLoadFailed")
        return false
    }

}
