/*
 * When the animation it listens to ends, stops both SVGA players on the notice view, hides the
 * view with GONE and removes all of its children.
 */
package notice.banner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zenrodor.colombo.notice.view.NoticeView

class BannerAnimatorListener(private val view: NoticeView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.svgaView?.stopAnimCompletely()
        view.sweepSvgaView?.stopAnimCompletely()
        view.visibility = View.GONE
        view.removeAllViews()
    }
}
