/*
 * Supplies an outline spanning the view's measured width and height with corners rounded by
 * radius.
 */
package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(0, 0, view!!.measuredWidth, view.measuredHeight, radius)
    }
}
