package image.loader

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.context.AppContextHolder
import c.n.a.i_2
import e.c.a.c_2
import image.request.ImageRequest
import image.request.ImageRequestBuilder

object ImageLoader {

    interface AppContext

    /**
     * Failure reporting casts this to ImageLoadFailureListener. While it is null, no failures are
     * reported.
     */
    var appContext: AppContext? = null


    /**
     * Uses the app-wide context, not any request's context, and passes the level on unchanged.
     */
    fun onTrimMemory(level: Int) {
        c_2.a(AppContextHolder.context).onTrimMemory(level)
    }

    fun handleLowMemory() {
        c_2.a(AppContextHolder.context).onLowMemory()
    }

    /**
     * Each with overload returns a new builder, and only the stored context differs, so requests
     * share no state.
     */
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

    fun with(activity: i_2): ImageRequest {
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
