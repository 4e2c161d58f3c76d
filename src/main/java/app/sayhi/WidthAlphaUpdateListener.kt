/*
 * An animator listener that applies each animated int as the view's width. It fades the label in
 * with alpha equal to the cube of the fraction, so halfway gives 0.125 and most of the fade comes
 * near the end.
 */
package app.sayhi

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class WidthAlphaUpdateListener(private val widthHolder: ViewGroup.LayoutParams,
                               private val targetView: View,
                               private val alphaHolder: TextView) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    widthHolder.width = animation.animatedValue as Int
    targetView.layoutParams = widthHolder
    alphaHolder.alpha = animation.animatedFraction * animation.animatedFraction * animation.animatedFraction

  }

}
