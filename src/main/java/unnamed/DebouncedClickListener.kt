/*
 * Keeps the previous click time as a tag on the wrapped view.
 */
package unnamed

import android.view.View
import app.common.ui.R

/** Forwards clicks to [clickAction], ignoring clicks within 700 ms of the previous one. */
class DebouncedClickListener(private val view: View, private val clickAction: ((View?) -> Unit)?) : View.OnClickListener {
    override fun onClick(v: View?) {
        val lastClickTime = view.getTag(R.id.click_view_id)
        if (lastClickTime == null) {
            clickAction?.invoke(v)
        } else if (lastClickTime is Long) {
            if (System.currentTimeMillis() - lastClickTime >= 700) {
                clickAction?.invoke(v)
            }
        }
        // Set even for ignored clicks, so steady rapid tapping stays suppressed.
        view.setTag(R.id.click_view_id, System.currentTimeMillis())
    }
}
