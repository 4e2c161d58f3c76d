/*
 * Gives a view a rounded-rectangle outline matching its measured size, with a radius of
 * N.a(10.0f), so clipToOutline rounds its corners.
 */
package app.flash.paydialog

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import c.A.N

class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(0, 0, view!!.measuredWidth, view.measuredHeight, N.a(10.0f).toFloat())
    }
}
