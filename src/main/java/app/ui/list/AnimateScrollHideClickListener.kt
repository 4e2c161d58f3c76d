/*
 * Click handler that cancels the given animator, jumps the list straight to the stored position
 * and hides the view; each constructor value must be non-null when the click arrives.
 */
package app.ui.list

import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class AnimateScrollHideClickListener(
    private val animator: ObjectAnimator?,
    private val layoutManager: LinearLayoutManager?,
    private val position: Int,
    private val view: View?
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        animator!!.cancel()
        layoutManager!!.scrollToPosition(position)
        view!!.visibility = View.GONE
    }
}
