package notice.banner

import app.logger.LogcatLogger
import com.zenrodor.colombo.notice.view.NoticeView

class BannerRotator(private val view: NoticeView) : Runnable {

    // Advances to the next step; hides the banner once the maximum is reached.
    override fun run() {
        ++view.animationStep
        LogcatLogger("BannerView").logDebug(view.animationStep.toString())
        // With maxCount 3, steps 1 and 2 reschedule and step 3 dismisses; maxCount 0 or less
        // dismisses at once.
        if (view.animationStep >= view.maxCount) {
            view.animationStep = 0
            view.dismiss()
        } else {
            view.scheduleDismiss()
        }
    }

}
