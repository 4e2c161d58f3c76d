/*
 * Chooses the Glide RequestManager for a request from whatever object the parameters carry as
 * context, falling back to the application context held by AppContextHolder.
 */
package image.glide

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.context.AppContextHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import image.request.ImageRequestBuilder

internal open class GlideRequestFactory {
    // Picks the request manager matching the kind of context held by the parameters
    fun requestManager(parameters: ImageRequestBuilder.RequestParameters): RequestManager {
        val context = parameters.context
        // Branches are tested in order and the first matching type decides; a null or unrecognised
        // context uses the application-wide manager.
        return when (context) {
            is Context -> Glide.with(context)
            is Activity -> Glide.with(context)
            is FragmentActivity -> Glide.with(context)
            is Fragment -> Glide.with(context)
            is View -> Glide.with(context)
            else -> Glide.with(AppContextHolder.context)
        }
    }
}
