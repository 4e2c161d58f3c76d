/*
 * Maps the outcome of the send-say-hi mutation onto the owner's sending flag and remainTimes
 * LiveData. Despite its name, remainTimes carries a status here rather than a count: 1 on success,
 * the raw code for 100017, 40002 and 40001, and 2 for any other failure. On success the server's
 * remaining count goes to SayHiManager instead, and greeting data is reloaded when it reaches
 * zero.
 */
package app.sayhi

import android.os.Looper
import android.os.Process
import app.chat.im.SayHiManager
import app.graphql.SendSayHiV2Mutation
import app.log.ImLogger
import app.net.error.ApiCallback
import app.util.LogHelper

class SayHiSendCallback(val owner: SayHiSendViewModel) : ApiCallback<SendSayHiV2Mutation.Data>() {

    override fun onSuccess(data: SendSayHiV2Mutation.Data) {
        // Clearing sending in both paths lets sendSayHiContent run again, since it returns early
        // while the flag is true.
        owner.sending = false
        // Set before data is read, so observers see success even when sendGreetingV2 is null.
        owner.remainTimes.value = 1
        data.sendGreetingV2()?.let {
            val remainTimes = it.remainTimes()
            SayHiManager.updatePrivilegeStatus(remainTimes)
            if (remainTimes == 0) {
                SayHiManager.loadGreetData()
            }
        }
        try {
            ImLogger.d("SayHiSend", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id,
                    "sendSayHiMessage remainTimes:${data.sendGreetingV2()?.remainTimes()}")
        } catch (e: Exception) {
            LogHelper.logException(e, LogHelper.newBuilder("logd:"))
        }
    }

    override fun onFailure(code: Int, errorMessage: String?) {
        owner.sending = false
        when (code) {
            100017 -> {
                owner.remainTimes.value = code
            }
            40002 -> {
                owner.remainTimes.value = code
            }
            40001 -> {
                owner.remainTimes.value = code
                // Only 40001 also calls SayHiManager.subscribeGreetQuery.
                SayHiManager.subscribeGreetQuery()
            }
            else -> {
                // Every other code collapses to 2, so a code such as 500 looks the same to
                // observers as any other unlisted error.
                owner.remainTimes.value = 2
            }
        }
        try {
            ImLogger.e("SayHiSend", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, "errorCode: $code message: $errorMessage")
        } catch (e: Exception) {
            LogHelper.logException(e, LogHelper.newBuilder("loge:"))
        }
    }
}
