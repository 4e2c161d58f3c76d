/*
 * A scroll-position listener that ignores position changes and exposed ranges. Only when a range
 * is reported as hidden does it log the first and last bounds and pass them to trackVisibleItems.
 */
package app.explore.nearby

import android.util.Log
import app.ui.list.ScrollPosHelper

class ItemShowListener(private val adapter: MomentsFeedFragment) : ScrollPosHelper.OnScrollPosChangedListener {
    override fun onPositionChanged(newPosition: Int) {

    }

    override fun onExposeRange(newFirst: Int, newLast: Int) {

    }

    override fun onHideRange(newFirst: Int, newLast: Int) {
        Log.i("onItemShowedAll", "first:$newFirst,last$newLast")
        adapter.trackVisibleItems(newFirst, newLast)
    }

}
