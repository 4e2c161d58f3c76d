/*
 * Copies each animated value into the shared layout params as the new width and reassigns them to
 * the target. The value is cast to Int, so the animator must produce Ints.
 */
package app.sayhi

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class LayoutWidthAnimator(
    private val layoutRef: ViewGroup.LayoutParams,
    private val target: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val nextWidth = animation.animatedValue as Int
        layoutRef.width = nextWidth
        // Reassigning the params is what makes the view pick up the changed width.
        target.layoutParams = layoutRef
    }
}
