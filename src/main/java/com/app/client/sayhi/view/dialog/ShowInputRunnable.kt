package com.app.client.sayhi.view.dialog

import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.zenrodor.colombo.chat.view.dialog.SayHiFullDialog

/**
 * Opens the soft keyboard on the greeting input.
 */
class ShowInputRunnable(private val activity: SayHiFullDialog) : Runnable {
    override fun run() {
        KeyboardUtil.showKeyboard(activity.inputView)
    }
}
