/*
 * Long-press listener that holds a ReportCheatActivity and adds no behaviour of its own.
 */
package app.chat.im.report

import com.zenrodor.colombo.im.view.ReportCheatActivity
import ui.draggrid.OnLongPressListener

class CheatCallbackHolder(val activity: ReportCheatActivity) : OnLongPressListener {
}
