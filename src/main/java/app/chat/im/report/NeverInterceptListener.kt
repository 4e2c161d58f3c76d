/*
 * Drag listener that never intercepts touch events.
 */
package app.chat.im.report

import ui.draggrid.OnDragListener

class NeverInterceptListener : OnDragListener {
    /**
     * Returns false for any count, including 0 or negative values.
     */
    override fun onIntercept(touchEventsCount: Int): Boolean = false

}
