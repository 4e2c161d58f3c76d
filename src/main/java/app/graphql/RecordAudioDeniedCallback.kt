/*
 * String callback that ignores its argument, shows the record-audio tip toast and then finishes
 * the welcome activity.
 */
package app.graphql

import app.base.kit.callback.StringCallback
import base.util.ToastUtils
import com.zenrodor.colombo.WelcomeActivity
import sg.olaa.chat.R

class RecordAudioDeniedCallback(val welcomeActivity: WelcomeActivity) : StringCallback() {

    override fun call(s: String?) {
        ToastUtils.showResource(R.string.tip_record_audio_sdcard, true)
        welcomeActivity.finish()
    }
}
