/*
 * Finishes the guide's exit. Once the content's shrink animation ends, it posts a
 * VallaRiaLandingEvent on the default EventBus, and only after that dismisses the dialog.
 */
package app.explore.nearby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import org.greenrobot.eventbus.EventBus

class GuideDismissListener(val dialog: VallaRiaGuideDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        EventBus.getDefault().post(VallaRiaLandingEvent())
        dialog.dismiss()
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
    }
}
