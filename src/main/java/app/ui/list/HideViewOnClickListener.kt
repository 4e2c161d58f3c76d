/*
 * Click handler that hides the given view; the view must be non-null.
 */
package app.ui.list

import android.view.View

class HideViewOnClickListener(private val view: View?) : View.OnClickListener {
    override fun onClick(v: View?) {
        view!!.visibility = View.GONE
    }
}
