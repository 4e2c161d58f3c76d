/*
 * Logs each hide-range callback from ScrollPosHelper, then passes the range to
 * fragment.reportVisibleItems. Position changes and exposed ranges are ignored.
 */
package app.engagement.list

import android.util.Log
import app.ui.list.ScrollPosHelper

class ItemShowListener(private val fragment: TopicFeedListFragment) : ScrollPosHelper.OnScrollPosChangedListener {
    override fun onPositionChanged(position: Int) {
    }

    override fun onExposeRange(first: Int, last: Int) {
    }

    override fun onHideRange(first: Int, last: Int) {
        Log.i("onItemShowedAll", "first:$first,last$last")

        fragment.reportVisibleItems(first, last)
    }
}
