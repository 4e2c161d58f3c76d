/*
 * Runs one request built by ImageRequestBuilder. A context that is a destroyed activity is logged
 * and the request dropped. A VideoFrameModel is loaded straight into the view after
 * VideoFrameLoader.register. Any other model goes through a drawable request shaped by applyModel
 * and applyOptions.
 */
package image.glide

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.galravan.mdlog.MDLog
import image.loader.model.VideoFrameLoader
import image.loader.model.VideoFrameModel
import image.loader.glide.applyModel
import image.loader.glide.applyOptions
import image.request.ImageRequestBuilder

internal class ImageRequestLoader() : GlideRequestFactory() {


    fun load(parameters: ImageRequestBuilder.RequestParameters) {
        if ((parameters.context is FragmentActivity && (parameters.context as FragmentActivity).isDestroyed)
            || (parameters.context is Activity && (parameters.context as Activity).isDestroyed)
        ) {
            MDLog.e("ImageRequest", "activity is destroyed", null)
            return
        }
        if (parameters.model is VideoFrameModel) {
            val requestManager = requestManager(parameters)
            parameters.view?.let {
                VideoFrameLoader.register(it.context)
                requestManager.load(parameters.model).into(it)
            }
            return
        }
        val requestManager = requestManager(parameters)
        val requestBuilder = requestManager.asDrawable()
        // Stamped just before applyOptions receives it; preload in ImageRequestBuilder sets it the
        // same way.
        startTime = System.currentTimeMillis()
        applyModel(requestBuilder, parameters)
        applyOptions(requestBuilder, parameters, startTime)
        // A view takes precedence over a target; with neither set, the request is built but never
        // started.
        when {
            parameters.view != null -> requestBuilder.into(parameters.view!!)
            parameters.target != null -> {
                parameters.target?.let {
                    requestBuilder.into(DrawableTarget(it))
                }
            }
        }
    }

    var startTime = 0L
}
