/*
 * No-argument callback that shows the record-audio tip toast and then finishes the welcome
 * activity.
 */
package app.graphql

import app.base.kit.callback.VoidCallback
import base.util.ToastUtils
import com.zenrodor.colombo.WelcomeActivity
import sg.olaa.chat.R

class RecordAudioDeniedAction(val welcomeActivity: WelcomeActivity) : VoidCallback() {

    override fun call() {
        ToastUtils.showResource(R.string.tip_record_audio_sdcard, true)
        welcomeActivity.finish()
    }
}
