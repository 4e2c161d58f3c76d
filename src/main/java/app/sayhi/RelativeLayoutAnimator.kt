package app.sayhi

import android.animation.ValueAnimator
import android.view.View
import android.widget.RelativeLayout

/**
 * Second step of the pair slide: moves the second item's left margin to the animated value, so
 * it comes to rest overlapping the first; stops once the pair layout is gone.
 */
class RelativeLayoutAnimator(
    private val layout: RelativeLayout,
    private val item: RelativeLayout
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (layout.visibility == View.GONE) {
            animation.cancel()
            return
        }
        (item.layoutParams as RelativeLayout.LayoutParams).leftMargin =
            (animation.animatedValue as Float).toInt()
        item.layoutParams = item.layoutParams
    }
}
