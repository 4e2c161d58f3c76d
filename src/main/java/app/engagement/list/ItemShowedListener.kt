/*
 * Forwards each hidden-range callback from the scroll helper to the fragment's reportVisibleItems
 * with the same first and last positions; the expose-range and position-change callbacks do
 * nothing.
 */
package app.engagement.list

import android.util.Log
import app.ui.list.ScrollPosHelper

class ItemShowedListener constructor(val fragment: EngagementListFragment) :
    ScrollPosHelper.OnScrollPosChangedListener {
    override fun onExposeRange(first: Int, last: Int) {
    }

    override fun onHideRange(first: Int, last: Int) {
        Log.i("onItemShowedAll", "first:" + first + ",last" + last)
        fragment.reportVisibleItems(first, last)
    }

    override fun onPositionChanged(position: Int) {
    }


}
