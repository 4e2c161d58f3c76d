/*
 * Animates a view's width: each frame writes the animated value into the shared layout params and
 * reassigns them to the view so it lays out again.
 */
package app.sayhi

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class WidthUpdateListener(private val holder: ViewGroup.LayoutParams, private val view: View): ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        holder.apply {
            this.width =
                animation.animatedValue as Int
        }
        this.view.apply {
            this.layoutParams = holder
        }
    }
}
