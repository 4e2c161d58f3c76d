/*
 * Plays the unlock view's enter animation when FlashUnlockObserver's post runs.
 */
package app.chat.list

import app.flash.header.FlashUnlockView

class FlashPostRunnable(val view: FlashUnlockView) : Runnable {

    override fun run() {
        view.playEnterAnimation()
    }
}
