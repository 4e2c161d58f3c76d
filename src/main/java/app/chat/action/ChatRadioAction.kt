/*
 * Handles a routed chat action: it reads uid and from out of the parameter JSON, logs them, and
 * opens ChatActivity for that uid when the context is a FragmentActivity. run returns true only
 * when the chat screen was started; an empty uid or any other kind of context gives false.
 */
package app.chat.action

import android.os.Looper
import android.os.Process
import androidx.fragment.app.FragmentActivity
import app.log.ImLogger
import radio.RadioAction
import radio.RadioParam
import app.util.LogHelper
import com.zenrodor.colombo.chat.view.ChatActivity

class ChatRadioAction: RadioAction() {
    override fun getActionName(): String {
        return "action_chat"
    }

    val uidKey = "uid"
    val fromKey = "from"

    override fun run(param: RadioParam): Boolean {
        val json = param.param
        // A null JSON object or a missing key both become an empty string, so uid and from are
        // never null.
        val uid = json?.optString(uidKey, "") ?: ""
        val from = json?.optString(fromKey, "") ?: ""
        // Logging errors are caught and reported so they cannot stop the action.
        try {
            ImLogger.log(
                "ChatRadioAction", "", "", 0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                "uid:$uid,from:$from"
            )
        } catch (e: Exception) {
            LogHelper.logException(e, LogHelper.prefix("logi:"))
        }
        if (uid.isEmpty()) {
            return false
        }
        val context = param.context
        if (context is FragmentActivity) {
            ChatActivity.startChat(context, uid, from)
            return true
        } else {
            try {
                ImLogger.log(
                    "ChatRadioAction", "", "", 0,
                    Process.myPid(),
                    Thread.currentThread().id,
                    Looper.getMainLooper().thread.id,
                    "context isn`t FragmentActivity"
                )
            } catch (e: Exception) {
                LogHelper.logException(e, LogHelper.prefix("logi:"))
            }
        }
        return false
    }
}
