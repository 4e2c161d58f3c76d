/*
 * Handles a tap on the notice banner by running the button's action as a RadioTask, cancelling
 * background work keyed "BannerView", resetting the step counter and dismissing.
 */
package notice.banner

import android.view.View
import common.thread.BackgroundExecutor
import radio.RadioParam
import com.zenrodor.colombo.notice.view.NoticeView

class BannerClickListener(private val view: NoticeView) : View.OnClickListener {
    override fun onClick(v: View) {
        // Without a container there is no context, so the tap is ignored.
        val context = view.container?.context ?: return
        // view.button must be set by now; the !! throws otherwise.
        RadioParam.RadioTask(view.button!!.action, context).execute()
        BackgroundExecutor.cancel("BannerView")
        view.animationStep = 0
        view.dismiss()
    }
}
