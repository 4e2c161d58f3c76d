/*
 * When the animation starts, shows the host dialog's left and right avatars. Both must already be
 * non-null, or this throws.
 */
package app.explore.nearby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

 class ShowImagesAnimatorListener(private val host:VallaRiaGuideDialog) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        host.leftAvatar!!.visibility = View.VISIBLE
        host.rightAvatar!!.visibility = View.VISIBLE
    }
}
