/*
 * Opens the help centre web page on click and guards against repeat clicks for 1.5 seconds. The
 * activity's matching flag is the guard: a click sets it, and DelayedHideRunnable clears it after
 * 1500 ms on the background executor.
 */
package app.flash.header

import android.view.View
import app.account.AccountManager
import e.n.c.network.GraphqlResponseParser as Config
import common.thread.BackgroundExecutor
import common.ui.UIUtils
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity
import com.zenrodor.framework.webview.BaseWebviewActivity
import sg.olaa.chat.R

internal class HelpClickListener(val activity: FlashSessionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore repeated clicks until DelayedHideRunnable clears the flag
        if (activity.isMatching()) return
        activity.setMatching(true)
        BackgroundExecutor.postDelayed(
                "FlashSessionActivity",
                DelayedHideRunnable(this),
                1500L
        )
        // The flag is already set by this point, so a click with no user id opens nothing but
        // still blocks clicks until the delay runs out.
        AccountManager.getInstance().userId ?: return
        BaseWebviewActivity.startWebview(
                activity, "${Config.cachedData}/user/helpCenter",
                UIUtils.getString(
                        R.string.word_help_centre
                )
        )
    }

}
