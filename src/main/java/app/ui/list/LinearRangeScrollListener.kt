/*
 * Scroll listener that acts when scrolling stops. It builds a range from the current visible
 * positions and the values saved at the previous stop, passes that range to onHideRange, and then
 * saves the new positions.
 */
package app.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearRangeScrollListener(
    private val helper: ScrollPosHelper,
    val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
            if (firstVisiblePos == RecyclerView.NO_POSITION || lastVisiblePos == RecyclerView.NO_POSITION) {
                return
            }

            //include: min.lastVisible < first < last < max.firstVisible
            //exclude: min.lastVisible > first > last > max.firstVisible
            //so: first > max.firstVisible && last < min.lastVisible
            var start: Int
            var end: Int
            // At the end of each stop the helper fields are stored crossed: lastVisiblePos keeps
            // the old first position and firstVisiblePos the old last one. Example: after a stop
            // on 10..15 they hold 10 and 15. Stopping next on 5..9 then gives the range 5..15, and
            // stopping on 20..25 gives 10..25.
            if (firstVisiblePos <= helper.lastVisiblePos) {
                start = firstVisiblePos
                end = helper.firstVisiblePos
            } else {
                start = helper.lastVisiblePos
                end = lastVisiblePos
            }

            if (start <= end) {
                helper.onScrollPosChangedListener.onHideRange(start, end)
            }

            helper.lastVisiblePos = firstVisiblePos
            helper.firstVisiblePos = lastVisiblePos
        }
    }
}
