package app.record

import app.base.util.callback.ActionCallback
import base.util.ToastUtils
import sg.olaa.chat.R

/**
 * 拒绝录音权限回调
 */
class RecordAudioRefuseCallback : ActionCallback() {

    /**
     * Shows the refusal tip when the record audio permission is denied.
     */
    override fun call() {
        ToastUtils.show(R.string.tip_record_audio_refuse, false)
    }
}
