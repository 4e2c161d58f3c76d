package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import java.util.Timer

/** Clips the view to a rounded rectangle of the given radius in pixels. */
fun View.setCornerRadius(radius: Float) = ViewUtils.setCornerRadius(this, radius)

/**
 * Replaces the background with a rounded GradientDrawable of the given radius in pixels, keeping
 * the background's current colour, so callers can later recolour it through GradientDrawable.
 */
fun View.updateBackgroundColorWithRadius(radius: Int) {
    val color = when (val current = background) {
        is ColorDrawable -> current.color
        is GradientDrawable -> current.color?.defaultColor ?: Color.TRANSPARENT
        else -> Color.TRANSPARENT
    }
    background = GradientDrawable().apply {
        cornerRadius = radius.toFloat()
        setColor(color)
    }
}

/**
 * Advances the pager one page every periodMillis, wrapping after the last page, until owner is
 * destroyed.
 */
fun ViewPager.autoScroll(periodMillis: Long, owner: LifecycleOwner) {
    val timer = Timer()
    timer.schedule(AutoScrollTask(this), periodMillis, periodMillis)
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                timer.cancel()
                source.lifecycle.removeObserver(this)
            }
        }
    })
}
