/*
 * Relays a click on a pager page to the adapter's pageClickListener as an item click with this
 * holder, its position and id -1. Nothing happens when no listener is set.
 */
package app.sayhi

import android.view.View
import android.widget.RelativeLayout
import kotlin.jvm.internal.Ref

class ItemClickRelay(
    private val state: VallaRiaViewModel.UsersPagerAdapter,
    private val holder: RelativeLayout,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = state.pageClickListener
        listener?.onItemClick(null, holder, position, -1)
    }
}
