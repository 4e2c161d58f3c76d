/*
 * When the listened animation starts, shows the result view's description text and both of its
 * buttons together.
 */
package app.explore.nearby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zenrodor.colombo.nearby.view.VallaRiaResultView

class TextAnimListener(private val view: VallaRiaResultView) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)

        // Each view is null-checked on its own, so a missing view is skipped rather than throwing.
        view.descText?.visibility = View.VISIBLE
        view.tryNowButton?.visibility = View.VISIBLE
        view.notNowButton?.visibility = View.VISIBLE
    }
}
