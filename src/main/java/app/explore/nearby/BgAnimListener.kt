/*
 * Listens to the background animation. On start it logs the process, thread and main-thread ids
 * and shows the view's container. On end it calls animateHeart, so the heart step starts only
 * after the background finishes.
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

class BgAnimListener(private val view: VallaRiaResultView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {

        super.onAnimationEnd(animation)

        view.animateHeart()
    }

    override fun onAnimationStart(animation: Animator) {

        super.onAnimationStart(animation)

        // Logging errors are caught and reported here, so they cannot stop the container from
        // becoming visible below.
        try {

            val id = Process.myPid()
            val threadId = Thread.currentThread().id
            val mainThreadId = Looper.getMainLooper().thread.id

            ImLogger.instance.log("zys1", "", "", 0, id, threadId, mainThreadId, "bgStartAnimation")

        } catch (e: Exception) {

            LogHelper.logError(e, LogHelper.newBuilder("logd:"))
        }

        // The !! means a missing container throws at animation start.
        view.container!!.visibility = View.VISIBLE
    }
}
