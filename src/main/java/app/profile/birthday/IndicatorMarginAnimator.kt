/*
 * Animation listener that slides an indicator by changing its left margin. On each frame it writes
 * the animated Int into the shared margin params, then reapplies them to the divider view.
 */
package app.profile.birthday

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import app.graphql.ResourceIds
import app.profile.birthday.UserFragment.NormalUiDisplay
import kotlin.jvm.internal.Ref

internal class IndicatorMarginAnimator(
    private val owner: NormalUiDisplay,
    private val marginParams: Ref.ObjectRef<ViewGroup.MarginLayoutParams>,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        marginParams.element.leftMargin = animation.animatedValue as Int
        // Without a fragment view or divider, the params still change but nothing is relaid out.
        if (owner.userFragment.view?.findViewById<View>(ResourceIds.indicate_divide_v) == null) return
        owner.userFragment.view?.findViewById<View>(ResourceIds.indicate_divide_v)?.apply {
            layoutParams = marginParams.element
        }
    }
}
