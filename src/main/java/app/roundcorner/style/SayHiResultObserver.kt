/*
 * Handles the say-hi send result code: 1 is success, and 40001, 40002 and 100017 each get their
 * own logged reason and toast, while null or any other code is logged as other.
 */
package app.roundcorner.style

import android.widget.Toast
import androidx.lifecycle.Observer
import app.chat.event.SayHiEvent
import app.chat.im.RefreshCallback
import base.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import sg.olaa.chat.R

class SayHiResultObserver<T>(private val host: SayHiDialog) : Observer<T> {
    override fun onChanged(result: T) {
        if (result == null || result as Int != 1) {
            if (result == null || result as Int != 40001) {
                if (result == null || result as Int != 40002) {
                    if (result == null || result as Int != 100017) {
                        host.logSendResult(false, "other")
                        ToastUtils.show(R.string.say_hi_send_fail, false)
                        host.dismissSafely()
                    } else {
                        // This branch alone leaves the dialog open, so the user can edit the text
                        // and send again.
                        host.logSendResult(false, "sensitive")
                        ToastUtils.show(host.getString(R.string.msg_sensitive), Toast.LENGTH_SHORT, false)
                    }
                } else {
                    host.logSendResult(false, "already")
                    ToastUtils.show(host.getString(R.string.say_hi_already), Toast.LENGTH_SHORT, false)
                    host.dismissSafely()
                }
            } else {
                host.logSendResult(false, "limit")
                host.logSayHiLimit()
                ToastUtils.show(host.getString(R.string.say_hi_enought), Toast.LENGTH_SHORT, false)
                host.dismissSafely()
            }
        } else {
            // On success the refresh callback from SayHiDialog.getSourceInfo() is finished and a
            // SayHiEvent with type 1 and the target uid is posted on the default EventBus; then
            // the dialog closes.
            host.logSendResult(true)
            val callback: RefreshCallback? = SayHiDialog.getSourceInfo()
            callback?.onFinished()
            val event = SayHiEvent()
            event.userId = host.getViewModel().getUid()
            event.type = 1
            EventBus.getDefault().post(event)
            host.dismissSafely()
        }
    }
}
