/*
 * Shows the refused-recording tip as a toast each time this void callback is called.
 */
package app.record

import app.base.kit.callback.VoidCallback
import base.util.ToastUtils
import sg.olaa.chat.R

/**
 * 拒绝录音权限回调
 */
class RecordAudioRefuseCallback : VoidCallback() {

    override fun call() {
        ToastUtils.show(R.string.tip_record_audio_refuse, false)
    }
}
