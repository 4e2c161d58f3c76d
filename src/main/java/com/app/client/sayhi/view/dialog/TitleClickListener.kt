package com.app.client.sayhi.view.dialog

import android.view.View
import com.zenrodor.colombo.chat.view.dialog.SayHiFullDialog

/**
 * A tap on the title area closes the say-hi screen without sending.
 */
class TitleClickListener(private val activity: SayHiFullDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
