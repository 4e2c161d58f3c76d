package image.glide

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import c.n.a.i_2
import app.context.AppContextHolder
import e.c.a.c_2
import e.c.a.o
import image.request.ImageRequestBuilder

internal open class GlideRequestFactory {
    // Picks the request manager matching the kind of context held by the parameters
    fun requestManager(parameters: ImageRequestBuilder.RequestParameters): o {
        // Branches are tried in order and the first matching type wins. Any other context,
        // including null, falls back to the app-wide context.
        val context = parameters.context
        return when (context) {
            is Context -> c_2.c(context)
            is Activity -> c_2.b(context).a(context)
            is i_2 -> c_2.b(context).a(context)
            is Fragment -> c_2.a(context)
            is View -> c_2.a(context)
            else -> c_2.c(AppContextHolder.context)
        }
    }
}
