package image.glide

import android.app.Activity
import c.n.a.i_2
import com.galravan.mdlog.MDLog
import image.loader.model.VideoFrameModel
import image.option.applyModel
import image.option.applyOptions
import image.request.ImageRequestBuilder

internal class ImageRequestLoader() : GlideRequestFactory() {


    fun load(parameters: ImageRequestBuilder.RequestParameters) {
        // A destroyed host gets no request. The load is logged and dropped.
        if ((parameters.context is i_2 && (parameters.context as i_2).isDestroyed)
            || (parameters.context is Activity && (parameters.context as Activity).isDestroyed)
        ) {
            MDLog.e("ImageRequest", "activity is destroyed", null)
            return
        }
        // Video frame models skip the model and option steps. Without a view, nothing is loaded.
        if (parameters.model is VideoFrameModel) {
            val requestManager = requestManager(parameters)
            parameters.view?.let {
                requestManager.a(parameters.model).a(it)
            }
            return
        }
        val requestManager = requestManager(parameters)
        val requestBuilder = requestManager.c()
        // Captured just before applyOptions, which is given this start time.
        startTime = System.currentTimeMillis()
        requestBuilder.applyModel(parameters)
        requestBuilder.applyOptions(parameters, startTime)
        // A view takes precedence over a target. With neither set, the builder is configured but
        // never attached.
        when {
            parameters.view != null -> requestBuilder.a(parameters.view)
            parameters.target != null -> {
                parameters.target?.let {
                    requestBuilder.a(DrawableTarget(it))
                }
            }
        }
    }

    /**
     * Overwritten by each load. It is 0 until then.
     */
    var startTime = 0L
}
