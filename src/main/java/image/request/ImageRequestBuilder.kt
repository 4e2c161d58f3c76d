/*
 * Collects an image request's settings in one RequestParameters object through chained setters
 * that return the builder, then starts the load. Both into overloads store their destination and
 * pass the same parameters to a new ImageRequestLoader. preload builds the drawable request itself
 * with the same applyModel and applyOptions steps and only fills Glide's cache.
 */
package image.request

import android.widget.ImageView
import image.loader.ImageListener
import image.loader.PlaceholderCallback
import image.glide.ImageRequestLoader
import image.loader.glide.applyModel
import image.loader.glide.applyOptions

class ImageRequestBuilder : ImageRequest {

    /**
     * Mutable bag read by ImageRequestLoader, applyModel and applyOptions; nullable fields default
     * to null and corners to 0.
     */
    class RequestParameters {
        var context: Any? = null
        var view: ImageView? = null
        var model: Any? = null
        var width: Int? = null
        var height: Int? = null
        var placeholder: Int? = null
        var errorResource: Int? = null
        var fade = false
        var circle = false
        var listener: ImageListener? = null
        var cornerTopLeft = 0
        var cornerTopRight = 0
        var cornerBottomLeft = 0
        var cornerBottomRight = 0
        var target: PlaceholderCallback? = null
        var cropped: Boolean = false
        var disableMemoryCache = false

        /**
         * blurRadius stays -1 and blurScale a quarter until setBlur is called.
         */
        var blurRadius = -1
        var blurScale = 1 / 4f
    }

    /**
     * Every setter writes here and returns this same builder, so calls chain in any order before
     * into or preload, and a later call to a setter overwrites the earlier value.
     */
    val parameters: RequestParameters = RequestParameters()

    override fun load(model: String): ImageRequest {
        parameters.model = model
        return this
    }

    override fun width(width: Int): ImageRequest {
        parameters.width = width
        return this
    }

    override fun setModel(model: Any?): ImageRequest {
        parameters.model = model
        return this
    }

    override fun setWidth(width: Int): ImageRequest = width(width)

    override fun setPlaceholder(resId: Int): ImageRequest = width(resId)

    override fun placeholder(resId: Int): ImageRequest = width(resId)

    override fun setFade(fade: Boolean): ImageRequest {
        parameters.fade = fade
        return this
    }

    override fun setListener(listener: ImageListener): ImageRequest = listener(listener)

    override fun setTarget(target: PlaceholderCallback) = into(target)

    override fun setResourceModel(resId: Int): ImageRequest {
        parameters.model = resId
        return this
    }

    /**
     * One radius is copied into all four corner fields.
     */
    override fun setCornerRadius(cornerRadius: Int): ImageRequest {
        parameters.cornerTopLeft = cornerRadius
        parameters.cornerTopRight = cornerRadius
        parameters.cornerBottomRight = cornerRadius
        parameters.cornerBottomLeft = cornerRadius
        return this
    }

    override fun setBlur(radius: Int, scale: Float): ImageRequest {
        parameters.blurRadius = radius
        parameters.blurScale = scale
        return this
    }

    override fun listener(listener: ImageListener): ImageRequest {
        parameters.listener = listener
        return this
    }

    /**
     * Stores the callback and loads at once; if the parameters also carry a view, the loader uses
     * the view and ignores this target.
     */
    override fun into(target: PlaceholderCallback) {
        parameters.target = target
        ImageRequestLoader().load(parameters)
    }

    override fun into(imageView: ImageView) {
        parameters.view = imageView
        ImageRequestLoader().load(parameters)
    }

    /**
     * Unlike into, this skips the destroyed-activity check and the VideoFrameModel branch of
     * ImageRequestLoader.load.
     */
    override fun preload() {
        val requestLoader = ImageRequestLoader()
        val requestManager = requestLoader.requestManager(parameters)
        val requestBuilder = requestManager.asDrawable()
        applyModel(requestBuilder, parameters)
        requestLoader.startTime = System.currentTimeMillis()
        applyOptions(requestBuilder, parameters, requestLoader.startTime)
        // Loads into a target with the original size so the result ends up in the cache only
        requestBuilder.preload(
                Int.MIN_VALUE,
                Int.MIN_VALUE
        )
    }
}
