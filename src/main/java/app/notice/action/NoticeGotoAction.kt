/*
 * Radio action named action_notice_button_goto; it opens FlashSessionActivity with options read
 * from the action's JSON.
 */
package app.notice.action

import radio.RadioAction
import radio.RadioParam
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity

class NoticeGotoAction : RadioAction() {
    val autoMatchKey = "autoMatch"
    val fromKey = "from"

    /**
     * Missing JSON or keys default to autoMatch false and an empty from. Any exception while
     * reading or starting the activity makes run return false.
     */
    override fun run(param: RadioParam): Boolean {
        try {
            val json = param.param

            val autoMatch = json?.optBoolean(autoMatchKey, false)?:false
            val from = json?.optString(fromKey, "") ?: ""
            FlashSessionActivity.start(param.context, autoMatch, from)
            return true
        } catch (ignored: Exception) {

        }
        return false
    }

    override fun getActionName(): String {
        return "action_notice_button_goto"
    }
}
