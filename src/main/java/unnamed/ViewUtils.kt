package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * View helpers the screens share.
 */
object ViewUtils {

    /** Clips the view to a rounded rectangle of the given radius in pixels. */
    @JvmStatic
    fun setCornerRadius(view: View, radius: Float) {
        view.outlineProvider = RoundRectOutlineProvider(radius)
        view.clipToOutline = true
    }

    @JvmStatic
    fun getViewModelProvider(fragment: Fragment): ViewModelProvider = ViewModelProvider(fragment)
}
