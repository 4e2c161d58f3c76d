package com.app.client.sayhi.view.dialog

import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.galravan.mdlog.MDLog

/**
 * Keyboard showing and hiding under the say-hi screen's quick-list panel; the panel switches
 * itself, so this only records the change.
 */
object KeyboardPanelCallbacks : KeyboardUtil.OnKeyboardShowingListener {
    override fun onKeyboardShowing(isShowing: Boolean) {
        MDLog.d("SayHiFullDialog", "keyboard showing: $isShowing", null)
    }
}
