package app.vallaria

import android.graphics.drawable.Drawable
import android.widget.ImageView
import image.loader.PlaceholderCallback
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Class representing an avatar image target.
 * @property holder The match avatar that owns this target.
 * @property imageView The image view associated with the target.
 */
class AvatarImageTarget(
            val holder: VallaRiaStateReviser.VallaRiaElement,
            val imageView: ImageView
            ) : PlaceholderCallback {

    /**
     * Invoked when the resource is ready.
     * @param resource The loaded drawable.
     */
    override fun onLoadPlaceholder(resource: Drawable) {
        // Any exception thrown while blurring is discarded, so a failed job leaves the view
        // unchanged.
        val handler = CoroutineExceptionHandler { _, _ -> }
        // Blurring runs on Dispatchers.Default so bitmap work stays off the main thread.
        GlobalScope.launch(Dispatchers.Default + handler) {
            BlurBitmapCoroutine(this@AvatarImageTarget, resource)()
        }
    }

    override fun onLoadStarted() {

    }

    override fun onLoadCleared() {

    }

    override fun onLoadFailed() {

    }
}
