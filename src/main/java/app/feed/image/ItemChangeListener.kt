/*
 * Passes only exposure ranges from the scroll helper to the likes fragment's logShownItems; hide
 * ranges and position changes are ignored.
 */
package app.feed.image

import app.ui.list.ScrollPosHelper

class ItemChangeListener(private val owner: FeedLikesFragment) : ScrollPosHelper.OnScrollPosChangedListener {
    override fun onExposeRange(start: Int, end: Int) {
        owner.logShownItems(start, end)
    }

    override fun onHideRange(start: Int, end: Int) {
        // do nothing
    }

    override fun onPositionChanged(pos: Int) {
        // do nothing
    }
}
