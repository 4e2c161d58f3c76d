/*
 * Scroll listener that acts each time scrolling stops. It reports the first fully visible item to
 * the helper's listener when that item changed, then passes on the fully visible range for
 * exposure.
 */
package app.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearPositionScrollListener(private val helper: ScrollPosHelper, val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val firstVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()
            if (firstVisiblePos != RecyclerView.NO_POSITION) {
                if (firstVisiblePos != helper.firstVisiblePos) {
                    helper.firstVisiblePos = firstVisiblePos
                    // Only a new, valid first position is stored and announced, so repeated stops
                    // at the same place stay silent.
                    helper.onScrollPosChangedListener.onPositionChanged(helper.firstVisiblePos)
                }
            }
            // Runs on every stop, even when both positions are NO_POSITION.
            helper.onScrollPosChangedListener.onExposeRange(firstVisiblePos, lastVisiblePos)
        }
    }
}
