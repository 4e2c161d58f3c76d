/*
 * Listens to the heart animation. Its start logs process and thread ids and reveals the heart
 * layout. Its end calls playEntranceAnimation, which continues the chain that BgAnimListener
 * starts when the background animation ends.
 */
package app.explore.nearby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Looper
import android.os.Process
import android.view.View
import app.log.ImLogger
import com.zenrodor.colombo.nearby.view.VallaRiaResultView
import app.util.LogHelper

class HeartAnimListener(private val view: VallaRiaResultView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {

        super.onAnimationEnd(animation)

        view.playEntranceAnimation()
    }

    override fun onAnimationStart(animation: Animator) {

        // Any exception while logging is caught and reported, so the heart layout still becomes
        // visible.
        try {

            val myPid = Process.myPid()
            val threadId = Thread.currentThread().id
            val mainThreadId = Looper.getMainLooper().thread.id

            ImLogger.instance.log("zys1", "", "", 0, myPid, threadId, mainThreadId, "heartStartAnimation")

        } catch (e: Exception) {

            LogHelper.logError(e, LogHelper.newBuilder("logd:"))
        }

        // The superclass callback runs after logging here but first in BgAnimListener;
        // AnimatorListenerAdapter's callbacks are empty, so the order changes nothing.
        super.onAnimationStart(animation)

        view.heartLayout!!.visibility = View.VISIBLE
    }
}
