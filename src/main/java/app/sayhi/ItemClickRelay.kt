package app.sayhi

import android.view.View
import android.widget.RelativeLayout
import kotlin.jvm.internal.Ref

class ItemClickRelay(
    private val state: FastChatTrigger.UsersPagerAdapter,
    private val holder: Ref.ObjectRef<RelativeLayout>,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = state.pageClickListener
        // Forwards with a null parent and id -1; does nothing when no listener is set.
        listener?.onItemClick(null, holder.element, position, -1)
    }
}
