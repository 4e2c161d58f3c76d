/*
 * Sends ClearChatHistoryMutation for one uid through the shared Apollo client, after logging the
 * attempt. An UploadDaleMessageCallback built from the same uid, sendEnabled and withChatType goes
 * into the request chain with the background executor, so those flags reach the local clean-up
 * that UploadSuccessTask runs.
 */
package app.chat.im

import android.os.Looper
import android.os.Process
import app.graphql.ClearChatHistoryMutation
import app.log.ImLogger
import e.n.c.network.ApolloClientUtils
import app.util.LogHelper
import common.thread.BackgroundExecutor
import e.b.a.c.a_2
import e.b.a.h_2

object DaleMessageUploader {
    /**
     * upload delete message
     */
    fun uploadDaleMessage(uid: String, sendEnabled: Boolean = true, withChatType: Boolean = false) {
        // Logging failures are caught, so they never stop the mutation from being sent.
        try {
            ImLogger.logInfo("imChatView", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "uploadDaleMessage uid:$uid")
        } catch (e: Exception) {
            LogHelper.logException(e, "logi:")
        }
        ApolloClientUtils.getInstance().apolloClient.a<ClearChatHistoryMutation.ClearChatHistoryData>(
            ClearChatHistoryMutation.builder().uid(uid).build()
        ).a(a_2.a).a(
            h_2(
                UploadDaleMessageCallback(sendEnabled, uid, withChatType), BackgroundExecutor.getExecutor()
            )
        )
    }
}
