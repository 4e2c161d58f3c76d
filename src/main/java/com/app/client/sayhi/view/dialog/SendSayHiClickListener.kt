package com.app.client.sayhi.view.dialog

import android.view.View
import app.util.StringUtils
import com.zenrodor.colombo.chat.view.dialog.SayHiFullDialog

/**
 * Sends the typed greeting to the screen's user; empty input sends nothing. The view model drops
 * taps while a send is pending, and the result arrives through SayHiStatusObserver.
 */
class SendSayHiClickListener(private val activity: SayHiFullDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val content = activity.inputView.text
        if (StringUtils.isNotEmpty(content)) {
            activity.viewModel.sendSayHiContent(content.toString(), "")
        }
    }
}
