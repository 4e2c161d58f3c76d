/*
 * Passes scroll-range callbacks on to the fragment's visible-item reporting. Only hide ranges are
 * acted on.
 */
package app.engagement.list

import android.util.Log
import app.ui.list.ScrollPosHelper

class FeedShowListener(private val fragment: MyFeedListFragment) : ScrollPosHelper.OnScrollPosChangedListener {

    /**
     * Logs the range, then reports positions start through end to the fragment.
     */
    override fun onHideRange(startHide: Int, endShow: Int) {
        val start = startHide
        val end = endShow
        Log.i("onItemShowedAll", "first:$start,last$end")
        fragment.reportVisibleItems(start, end)
    }


    override fun onExposeRange(startShow: Int, endShow: Int) {

    }

    override fun onPositionChanged(position: Int) {

    }


}
