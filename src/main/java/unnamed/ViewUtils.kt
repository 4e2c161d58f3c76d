package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * View helpers the screens share: rounded clipping, click actions and the view-model provider scoped to a
 * fragment or an activity.
 */
object ViewUtils {

    /** Clips the view to a rounded rectangle of the given radius in pixels. */
    @JvmStatic
    fun setCornerRadius(view: View, radius: Float) {
        view.outlineProvider = RoundRectOutlineProvider(radius)
        view.clipToOutline = true
    }

    /** Runs the action with the view on each click; a missing view gets nothing. */
    @JvmStatic
    fun onClick(view: View?, action: (View) -> Unit) {
        view?.setOnClickListener(action)
    }

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun getViewModelProvider(fragment: Fragment): ViewModelProvider = ViewModelProvider(fragment)

    @JvmStatic
    fun of(activity: FragmentActivity): ViewModelProvider = ViewModelProvider(activity)
}
