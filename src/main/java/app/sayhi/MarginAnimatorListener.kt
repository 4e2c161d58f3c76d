/*
 * Drives the slide of the first match item by writing each animated value into its left margin.
 * Once the slide completes, it hands off to the builder's layout animation.
 */
package app.sayhi

import android.animation.ValueAnimator
import android.view.View
import android.widget.RelativeLayout
import kotlin.jvm.internal.Ref

class MarginAnimatorListener(
    private val frameHolder: Ref.ObjectRef<Any?>,
    private val containerHolder: Ref.ObjectRef<Any?>,
    private val drawer: PairLayoutDrawListener)
    : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Stops the slide if the pair layout was hidden mid-animation.
        if(drawer.layout.visibility== View.GONE){
            animation.cancel()
            return
        }
        (frameHolder.element as RelativeLayout).layoutParams.apply {
            (this as RelativeLayout.LayoutParams).leftMargin =
                animation.animatedValue as Int
        }
        (frameHolder.element as RelativeLayout).layoutParams = (frameHolder.element as RelativeLayout).layoutParams

        // Runs only on the final frame, at fraction 1, so animateLayout fires once per completed
        // slide; a cancelled slide never reaches it.
        if (animation.animatedFraction == 1f){
            drawer.builder.animateLayout(drawer.layout,containerHolder.element as RelativeLayout)
        }
    }
}
