/*
 * Shows the match outcome. A result named SUCCESS with a non-null uid binds that uid to the
 * activity's result view and makes it visible; any other result shows VallaRiaFailFragment.
 */
package app.flash.header

import android.view.View
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity
import e.n.b.d.dialog.VallaRiaFailFragment
import flash.model.FlashTarget

internal class MatchResultRunnable(
        private val activity: FlashSessionActivity,
        private val result: FlashTarget
) : Runnable {
    override fun run() {
        if (result.name == "SUCCESS") {
            val uid = result.uid
            if (uid != null) {
                activity.getResultView()?.bindUserId(uid)
                activity.getResultView()?.visibility =
                        View.VISIBLE
                return
            }
        }
        // Reached for results not named SUCCESS and for SUCCESS results whose uid is null.
        VallaRiaFailFragment().show(activity.supportFragmentManager, "match_fail")
    }

}
