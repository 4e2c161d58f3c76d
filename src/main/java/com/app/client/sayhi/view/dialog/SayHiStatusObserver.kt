/*
 * Each status the send reports becomes a result log entry with a reason tag and usually a toast,
 * and every code but the sensitive one then finishes SayHiFullDialog.
 */
package com.app.client.sayhi.view.dialog

import android.widget.Toast
import androidx.lifecycle.Observer
import app.chat.event.SayHiEvent
import base.util.ToastUtils
import com.zenrodor.colombo.chat.view.dialog.SayHiFullDialog
import org.greenrobot.eventbus.EventBus
import sg.olaa.chat.R

/**
 * The send result: 1 is success; 40001, 40002 and 100017 are the quota limit, already greeted and
 * sensitive content; anything else is "other". Every result but sensitive closes the screen.
 */
class SayHiStatusObserver(private val activity: SayHiFullDialog) : Observer<Int> {
    /**
     * A null status matches no branch and lands in else, so it is logged as "other" and closes the
     * screen like any unknown code.
     */
    override fun onChanged(status: Int?) {
        when (status) {
            1 -> {
                activity.logSayHiResult(true)
                SayHiFullDialog.pendingSource?.onFinished()
                // The SayHiEvent carries the greeted uid with type 1 on the default EventBus, and
                // it is posted before finish() so subscribers get it while the screen is still
                // open.
                val event = SayHiEvent()
                event.userId = activity.viewModel.getUid()
                event.type = 1
                EventBus.getDefault().post(event)
                activity.finish()
            }
            40001 -> {
                activity.logSayHiResult(false, "limit")
                activity.trackSayHiLimit()
                ToastUtils.show(activity.getString(R.string.say_hi_enought), Toast.LENGTH_SHORT, false)
                activity.finish()
            }
            40002 -> {
                activity.logSayHiResult(false, "already")
                ToastUtils.show(activity.getString(R.string.say_hi_already), Toast.LENGTH_SHORT, false)
                activity.finish()
            }
            // No finish() here: the screen stays open with the input as typed.
            100017 -> {
                activity.logSayHiResult(false, "sensitive")
                ToastUtils.show(activity.getString(R.string.msg_sensitive), Toast.LENGTH_SHORT, false)
            }
            else -> {
                activity.logSayHiResult(false, "other")
                ToastUtils.show(R.string.say_hi_send_fail, false)
                activity.finish()
            }
        }
    }
}
