/*
 * Applies the flash info query result to VallaRiaRepository and to the dialog. For each returned
 * chat it stores the progress and the parsed remaining time, then copies the percent and the ttl
 * into the dialog. If the chat has timed out, it posts a close event and drops the uid. It then
 * redraws the dialog. Failures are ignored, so the dialog keeps its earlier values.
 */
package flash.chat.dialog

import android.os.Looper
import android.os.Process
import app.flash.match.request.VallaRiaRepository
import app.graphql.VallaRiaInfoQuery
import app.net.error.ApiCallback
import app.util.LogHelper
import flash.model.FlashCloseEvent
import app.log.ImLogger
import org.greenrobot.eventbus.EventBus

class VallaRiaCallback(private var dialog: VallaRiaInfoDialog) : ApiCallback<VallaRiaInfoQuery.VallaRiaInfoData>() {

    override fun onSuccess(data: VallaRiaInfoQuery.VallaRiaInfoData) {
        val chats = data.flashChatsInfo()
        if (chats != null) for (chat in chats) {
            VallaRiaRepository.saveProgress(chat.userId(), chat.percent())
            VallaRiaRepository.saveRemain(chat.userId(), VallaRiaRepository.parseTtl(chat.ttl()))
            dialog.setProgress(chat.percent())
            // The dialog receives the raw ttl as its remaining-milliseconds value, while the
            // repository receives the parseTtl result.
            dialog.setRemainTime(chat.ttl().toLong())
            if (VallaRiaRepository.isTimeout(chat.relation(), VallaRiaRepository.parseTtl(chat.ttl()))) {
                val message = LogHelper.newBuilder("flash time out uid:").append(chat.userId()).toString()
                try {
                    ImLogger.logInfo(
                        "VallaRiaInfoDialog", "", "", 0, Process.myPid(),
                        Thread.currentThread().id, Looper.getMainLooper().thread.id, message
                    )
                } catch (e: Exception) {
                    LogHelper.logException(e, LogHelper.newBuilder("logi:"))
                }
                // On timeout a FlashCloseEvent is posted and the uid is removed from the
                // repository, but the dialog still refreshes below.
                EventBus.getDefault().post(FlashCloseEvent())
                VallaRiaRepository.removeUid(chat.userId())
            }
            dialog.refreshProgress()
            dialog.refreshRemainTime()
        }
    }

    override fun onFailure(code: Int, message: String?) {

    }
}
