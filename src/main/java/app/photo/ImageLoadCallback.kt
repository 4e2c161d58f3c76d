/*
 * Placeholder callback that ignores every load event except the placeholder, which it sets on
 * avatarView only while that view is visible.
 */
package app.photo

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import image.loader.PlaceholderCallback

internal class ImageLoadCallback(private val avatarView: ImageView) : PlaceholderCallback {
    override fun onLoadCleared() = Unit

    override fun onLoadFailed() = Unit

    override fun onLoadPlaceholder(resource: Drawable) {
        if (avatarView.visibility == View.VISIBLE) avatarView.setImageDrawable(resource)
    }

    override fun onLoadStarted() = Unit
}
