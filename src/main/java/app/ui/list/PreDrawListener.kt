/*
 * Pre-draw hook that sends the currently visible item range to the exposure tracker before every
 * frame, and returns true so the frame still draws. The list's layout manager is cast to
 * LinearLayoutManager.
 */
package app.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewTreeObserver

class PreDrawListener(private val tracker: ExposureTracker,
                      private val recyclerView: RecyclerView
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val manager = recyclerView.layoutManager as LinearLayoutManager
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        tracker.exposeRange(first, last)
        return true
    }
}
