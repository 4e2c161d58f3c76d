/*
 * Makes the result view's top layout visible when the listened animation starts, so the layout
 * stays hidden until then.
 */
package app.explore.nearby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zenrodor.colombo.nearby.view.VallaRiaResultView

class LayoutAnimListener(private val view: VallaRiaResultView) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {

        super.onAnimationStart(animation)

        val topLayout = view.topLayout

        // Throws if topLayout is null.
        topLayout!!.visibility = View.VISIBLE
    }
}
