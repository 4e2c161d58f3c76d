/*
 * A background task that asks the server whether to show the praise popup, reports the outcome,
 * and shows the dialog at most once under AppPraiseDialog.praiseDisplayedKey. doInBackground
 * returns the fetched string, onSuccess decides whether to show the dialog, and onError only
 * reports the failure.
 */
package app.praise.dialog

import android.os.Looper
import android.os.Process
import app.context.AppContextHolder
import app.util.LogHelper
import app.report.UserApi
import framework.task.BackgroundTaskHelper
import com.zenrodor.colombo.MainActivity
import app.log.ImLogger
import prefs.user.UserPreferences
import sg.olaa.chat.R

internal class PraiseTask(
        private val activity: MainActivity?
) : BackgroundTaskHelper.Task() {

    override fun doInBackground(params: Any?): String? {
        return UserApi.getInstance().fetchPraisePopup()
    }

    override fun onSuccess(res: Any?) {
        val result = res as String?
        try {
            // Reporting failures are logged and swallowed, so they cannot block the showing
            // decision below.
            ImLogger.instance.report("ReportAppPraise", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, result)
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("logi:"))
        }

        if (result != null && result.isNotEmpty() && !UserPreferences.getUserBoolean(AppPraiseDialog.praiseDisplayedKey, false)) {
            // The flag is stored before the activity check, so a finishing activity still uses up
            // the single showing.
            UserPreferences.putUserBoolean(AppPraiseDialog.praiseDisplayedKey, true)
            // Title and content come from app resources, not from the server result, which only
            // needs to be non-empty.
            val title: String = AppContextHolder.context.getString(R.string.popup_praise_title)
            val content: String = AppContextHolder.context.getString(R.string.popup_praise_content)
            if (activity != null && !activity.isFinishing) {
                activity.showDialog(AppPraiseDialog(activity, R.style.BaseDialogStyle, title, content))
            }
        }
    }

    override fun onError(e: Exception) {
        try {
            ImLogger.instance.report("ReportAppPraise", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, e.toString())
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("logi:"))
        }
    }
}
