/*
 * Reads an email string from the action's parameters, logs it through ImLogger with process and
 * thread ids, then starts an ACTION_SENDTO activity for it. Logging failures and launch failures
 * are caught separately, so the action returns false only when the email is missing or empty.
 */
package app.action

import android.net.Uri
import android.content.Intent
import android.os.Looper
import android.os.Process
import app.util.LogHelper
import app.log.ImLogger
import radio.RadioAction
import radio.RadioParam

class EmailFeedbackAction : RadioAction() {

    val paramKey: String = "email"

    override fun run(param: RadioParam): Boolean {
        val email = param.param?.optString(paramKey, "") ?: ""
        if (email.isEmpty()) {
            return false
        }

        val logMessage = "email:$email"
        try {
            ImLogger.instance.log("EmailFeedBackRadioAction",
                "", "", 0,
                Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                logMessage)
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("logi:"))
        }
        val context = param.context
        try {
            // The value is parsed as given, with no scheme added, so its own scheme decides which
            // activity resolves.
            val uri = Uri.parse(email)
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            context.startActivity(intent)
        } catch (e: Exception) {
        }

        return true
    }

    override fun getActionName(): String = "action_email_feedback"
}
