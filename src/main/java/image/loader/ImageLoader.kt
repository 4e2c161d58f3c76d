/*
 * Entry point for image requests. Each with overload builds a fresh ImageRequestBuilder and stores
 * the given context, activity, fragment or view in its parameters, so calls share no builder
 * state. The object also passes memory-pressure signals on to Glide through the application
 * context, and it holds a process-wide hook for reporting load failures.
 */
package image.loader

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.context.AppContextHolder
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import image.request.ImageRequest
import image.request.ImageRequestBuilder

object ImageLoader {

    interface AppContext {
        fun onImageLoadFail(url: String, msg: String, time: Long)
    }

    /**
     * RequestListener reads this when an http(s) string model fails to load; while it stays null,
     * failures go unreported.
     */
    var appContext: AppContext? = null


    fun onTrimMemory(level: Int) {
        Glide.get(AppContextHolder.context).onTrimMemory(level)
    }

    fun handleLowMemory() {
        Glide.get(AppContextHolder.context).onLowMemory()
    }

    /**
     * Only this overload is exposed to Java callers as a static method.
     */
    @JvmStatic
    fun with(context: Context): ImageRequest {
        return ImageRequestBuilder().apply {
            parameters.context = context
        }
    }

    fun with(activity: Activity): ImageRequest {
        return ImageRequestBuilder().apply {
            parameters.context = activity
        }
    }

    fun with(activity: FragmentActivity): ImageRequest {
        return ImageRequestBuilder().apply {
            parameters.context = activity
        }
    }

    fun with(fragment: Fragment): ImageRequest {
        return ImageRequestBuilder().apply {
            parameters.context = fragment
        }
    }

    fun with(view: View): ImageRequest {
        return ImageRequestBuilder().apply {
            parameters.context = view
        }
    }
}
