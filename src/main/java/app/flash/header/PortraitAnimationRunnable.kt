/*
 * Takes a fresh animator set from the portrait view, stores it on that view and starts it.
 */
package app.flash.header

import com.zenrodor.colombo.vallaria.view.FlashMatchingPortraitView

internal class PortraitAnimationRunnable(
        private val portraitView: FlashMatchingPortraitView
) : Runnable {
    override fun run() {
        portraitView.animatorSet = portraitView.getAnimatorSet()
        portraitView.animatorSet?.start()
    }
}
