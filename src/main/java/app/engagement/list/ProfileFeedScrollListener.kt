/*
 * Logs each hidden-range callback's first and last positions and forwards them to the fragment's
 * shown-item report. The exposure and position callbacks do nothing.
 */
package app.engagement.list

import android.util.Log
import app.ui.list.ScrollPosHelper

class ProfileFeedScrollListener(val fragment: LikeFeedListFragment) : ScrollPosHelper.OnScrollPosChangedListener {


    override fun onExposeRange(first: Int, last: Int) {


    }

    override fun onHideRange(first: Int, last: Int) {
        Log.i("onItemShowedAll", "first:$first,last$last")
        fragment.reportShownItems(first, last)
    }

    override fun onPositionChanged(position: Int) {
    }
}
