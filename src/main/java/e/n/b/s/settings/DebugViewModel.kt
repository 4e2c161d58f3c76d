/*
 * Holds the developer-mode flag and starts DebugCheckTask, which sets the flag true on success or
 * false on error.
 */
package e.n.b.s.settings

import framework.task.BackgroundTaskHelper
import e.n.c.cement.viewmodel.BaseViewModel

class DebugViewModel : BaseViewModel() {
    var enabled: Boolean = false

    fun checkDebugMode() {
        BackgroundTaskHelper.execute(
            2, DebugViewModel::class.java.simpleName,
            DebugCheckTask(this),
        )
    }
}
