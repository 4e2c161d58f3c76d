/*
 * Animation update hook that keeps the list anchored at one position, offset by twice the animated
 * value; for example, a value of 12.5 scrolls with an offset of 25.
 */
package app.ui.list

import android.animation.ValueAnimator
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollOffsetAnimatorListener(
    private val layoutManager: LinearLayoutManager?,
    private val position: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(value: ValueAnimator) {
        val offset =
            value.animatedValue.toString().toFloat()
        layoutManager!!.scrollToPositionWithOffset(
            position,
            (offset * 2).toInt()
        )
    }
}
