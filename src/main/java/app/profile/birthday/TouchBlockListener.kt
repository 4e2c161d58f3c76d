/*
 * Touch listener that hands the touched view to a helper call, then returns false so normal touch
 * handling continues.
 */
package app.profile.birthday

import android.view.MotionEvent
import android.view.View

internal object TouchBlockListener : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        d.a.a.b.e_2.a(view)
        return false
    }

}
