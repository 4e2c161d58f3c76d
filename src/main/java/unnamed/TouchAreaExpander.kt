/*
 * Enlarges touchTarget's tappable area via a TouchDelegate on parentView; needs a completed
 * layout, as the hit rect reflects laid-out bounds.
 */
package unnamed

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

class TouchAreaExpander(private val touchTarget: View, private val touchPadding: Int, private val parentView: View) : Runnable {
    override fun run() {
        val touchRect = Rect()
        touchTarget.getHitRect(touchRect)
        // E.g. padding 10 turns a 40×40 hit rect into 60×60.
        touchRect.top -= touchPadding
        touchRect.bottom += touchPadding
        touchRect.left -= touchPadding
        touchRect.right += touchPadding
        parentView.touchDelegate = TouchDelegate(touchRect, touchTarget)
    }
}
