/*
 * Turns RequestParameters into settings on a Glide RequestBuilder<Drawable>. applyOptions copies
 * flags and transformations onto the builder and attaches a RequestListener stamped with the start
 * time. applyModel picks the load overload that matches the model's runtime type. Both functions
 * only configure the builder, and the caller must still start the load.
 */
package image.loader.glide

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import image.corner.RoundedCornersTransform
import image.loader.model.VideoFrameModel
import image.request.ImageRequestBuilder.RequestParameters
import image.transform.BlurTransformation
import java.io.File

/**
 * Functions that help apply RequestParameters in RequestBuilder
 */

@SuppressLint("CheckResult")
fun applyOptions(requestBuilder: RequestBuilder<Drawable>, parameters: RequestParameters, startTime: Long) {
    parameters.run {
        if (cropped) {
            //裁剪
            requestBuilder.centerCrop()
        }
        if (disableMemoryCache) {
            requestBuilder.skipMemoryCache(true)
        }

        //显示图片高度
        if (height != null) {
            requestBuilder.error(height!!)
        }

        //显示图片宽度
        if (width != null) {
            requestBuilder.placeholder(width!!)
        }

        //淡入淡出显示
        if (fade) {
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
        }

        //圆形显示
        if (circle) {
            requestBuilder.circleCrop()
        }

        //四个角角分别进行配置
        if (cornerTopLeft > 0 || cornerTopRight > 0 || cornerBottomLeft > 0 || cornerBottomRight > 0) {
            requestBuilder.apply(
                RequestOptions().transform(
                    RoundedCornersTransform(
                        cornerTopLeft, cornerBottomRight, cornerTopRight, cornerBottomLeft
                    )
                )
            )
        }

        //ImageView模糊
        if (blurRadius > 0) {
            requestBuilder.apply(
                RequestOptions().transform(
                    BlurTransformation(
                        blurRadius,
                        blurScale
                    )
                )
            )
        }

        if (errorResource != null && placeholder != null) {
            requestBuilder.override(placeholder!!, errorResource!!)
        }

        // The listener is attached on every call, together with startTime, so RequestListener can
        // measure elapsed time on both success and failure.
        requestBuilder.listener(
            RequestListener(
                this,
                startTime
            )
        )
    }
}

/**
 * Only the seven listed types reach a load call. For null or any other type, the builder is left
 * without a model.
 */
fun applyModel(requestBuilder: RequestBuilder<Drawable>, parameters: RequestParameters) {
    when (parameters.model) {
        is Bitmap -> requestBuilder.load(parameters.model as Bitmap)
        is Drawable -> requestBuilder.load(parameters.model as Drawable)
        is String -> requestBuilder.load(parameters.model as String)
        is Uri -> requestBuilder.load(parameters.model as Uri)
        is File -> requestBuilder.load(parameters.model as File)
        is VideoFrameModel -> requestBuilder.load(parameters.model as VideoFrameModel)
        is Int -> requestBuilder.load(parameters.model as Int)
    }
}
