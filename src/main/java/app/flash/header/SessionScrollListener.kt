/*
 * Passes the first and last positions of each exposed range to the activity's exposure report.
 * Position changes and hidden ranges are ignored.
 */
package app.flash.header

import app.ui.list.ScrollPosHelper
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity

internal class SessionScrollListener(
        private val activity: FlashSessionActivity
) : ScrollPosHelper.OnScrollPosChangedListener {
    override fun onPositionChanged(pos: Int) {

    }

    override fun onExposeRange(firstPos: Int, lastPos: Int) {
        activity.reportExposure(firstPos, lastPos)
    }

    override fun onHideRange(firstPos: Int, lastPos: Int) {

    }

}
