/*
 * Makes the result view's left and right avatars visible as soon as the listened animation starts,
 * so they show only once scaling begins.
 */
package app.explore.nearby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zenrodor.colombo.nearby.view.VallaRiaResultView

class AcceptScaleListener(private val view: VallaRiaResultView) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {

        super.onAnimationStart(animation)

        // The !! asserts that both avatar views exist; a null one throws when the animation
        // starts.
        view.leftAvatar!!.visibility = View.VISIBLE
        view.rightAvatar!!.visibility = View.VISIBLE
    }
}
