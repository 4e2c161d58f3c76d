/*
 * Forwards each exposed range from ScrollPosHelper to owner.logTopicExposure, together with the
 * adapter it was built with; position changes and hidden ranges are ignored.
 */
package app.feed.cell

import app.recycler.items.FeedAdapter
import app.ui.list.ScrollPosHelper

class TopicScrollListener(val owner: TopicFeedItem, val adapter: FeedAdapter) :
    ScrollPosHelper.OnScrollPosChangedListener {
    override fun onPositionChanged(position: Int) {

    }

    override fun onExposeRange(first: Int, last: Int) {
        owner.logTopicExposure(first, last, adapter)
    }

    override fun onHideRange(first: Int, last: Int) {

    }
}
