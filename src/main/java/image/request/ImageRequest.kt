package image.request

import android.widget.ImageView
import image.loader.ImageListener
import image.loader.PlaceholderCallback

/**
 * A chained image request: model and options first, then into() starts the load.
 */
interface ImageRequest {
    fun load(model: String): ImageRequest

    /** Any model Glide loads: url, Uri, File, Bitmap, Drawable, resource id. */
    fun setModel(model: Any?): ImageRequest

    fun setResourceModel(resId: Int): ImageRequest

    /** Drawable shown while loading. */
    fun width(width: Int): ImageRequest

    fun setWidth(width: Int): ImageRequest

    fun setPlaceholder(resId: Int): ImageRequest

    fun placeholder(resId: Int): ImageRequest

    fun setCornerRadius(cornerRadius: Int): ImageRequest

    fun setBlur(radius: Int, scale: Float): ImageRequest

    fun setFade(fade: Boolean): ImageRequest

    fun listener(listener: ImageListener): ImageRequest

    fun setListener(listener: ImageListener): ImageRequest

    fun setTarget(target: PlaceholderCallback)

    fun into(target: PlaceholderCallback)

    fun into(imageView: ImageView)

    fun preload()
}
