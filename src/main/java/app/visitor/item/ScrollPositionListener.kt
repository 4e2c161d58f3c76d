/*
 * Forwards newly exposed position ranges from ScrollPosHelper to the fragment's exposure tracking;
 * hide-range and single-position callbacks do nothing.
 */
package app.visitor.item

import app.ui.list.ScrollPosHelper

class ScrollPositionListener(val owner: VisitorFragment) : ScrollPosHelper.OnScrollPosChangedListener {
    override fun onHideRange(firstPos: Int, lastPos: Int) {}

    override fun onExposeRange(firstPos: Int, lastPos: Int) {
        owner.trackExposure(firstPos, lastPos)
    }

    override fun onPositionChanged(pos: Int) {}
}
