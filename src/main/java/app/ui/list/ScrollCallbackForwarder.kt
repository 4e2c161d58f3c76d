/*
 * Adapts scroll-position callbacks to the exposure tracker. Only range exposure is forwarded; the
 * position and hide callbacks do nothing.
 */
package app.ui.list

class ScrollCallbackForwarder(val tracker: ExposureTracker) :
    ScrollPosHelper.OnScrollPosChangedListener {
    override fun onPositionChanged(position: Int) {}

    override fun onExposeRange(first: Int, last: Int) {
        tracker.exposeRange(first, last)
    }

    override fun onHideRange(first: Int, last: Int) {
    }
}
