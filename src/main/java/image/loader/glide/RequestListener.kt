/*
 * Bridges Glide's request callbacks to the request's own ImageListener and measures time from the
 * beginTime captured when the options were applied. On success, the listener gets the drawable and
 * the elapsed milliseconds. On failure of an http(s) string model, the failure is first reported
 * to ImageLoader.appContext.
 */
package image.loader.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import image.loader.ImageLoader
import image.request.ImageRequestBuilder.RequestParameters

/**
 * @Desc: Glide 相关的 listener 封装
 */
class RequestListener(
    private val parameters: RequestParameters,
    private val beginTime: Long
) :
    com.bumptech.glide.request.RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false when no listener is set lets Glide deliver the resource to the target as
        // usual.
        return parameters.listener?.onResourceReady(
            resource,
            System.currentTimeMillis() - beginTime
        ) ?: false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Any exception thrown while building or sending the failure report is swallowed, so the
        // method still reaches its return.
        try {
            val url = parameters.model as? String
            if (url != null && (url.startsWith("https") || url.startsWith("http"))) {
                val error = "image load fail cause:" + e?.message
                var appContext = ImageLoader.appContext
                if (appContext != null) {
                    appContext.onImageLoadFail(
                        url,
                        error,
                        System.currentTimeMillis() - beginTime
                    )
                }
            }
        } catch (t: Exception) {
        }
        return parameters.listener?.isReady() ?: false
    }
}
