package app.chat.im

import android.os.Looper
import android.os.Process
import app.graphql.GetSayHiRemainTimesQuery2
import app.log.ImLogger
import app.net.error.ApiCallback

/**
 * Stores the remaining say-hi count of the greeting query as SayHiManager's privilege status. A
 * failure is only logged and keeps the last status.
 */
class GreetResponseCallback : ApiCallback<GetSayHiRemainTimesQuery2.GreetingData>() {

    override fun onSuccess(data: GetSayHiRemainTimesQuery2.GreetingData) {
        SayHiManager.updatePrivilegeStatus(data.greetingRemainTimes)
    }

    override fun onFailure(code: Int, message: String?) {
        try {
            ImLogger.i("SayHiModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, "getSayHiRemainTimes code:$code,message:$message")
        } catch (e: Exception) {
            println("logi:" + e.message)
        }
    }
}
