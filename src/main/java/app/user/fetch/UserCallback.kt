/*
 * Handles the single cache-first read of the plain user query. It reports the converted user with
 * fromCache always true, even though cache-first may have read the network. On failure it logs and
 * forwards the error code and message. Nothing else is requested afterwards.
 */
package app.user.fetch

import android.os.Looper
import android.os.Process
import app.net.error.ApiCallback
import app.log.ImLogger
import app.graphql.GetUserQuery
import app.util.LogHelper
import com.zenrodor.framework.domain.User

class UserCallback(
    val callback: UserFetcher.UserLoadCallback
) :
    ApiCallback<GetUserQuery.Data>() {
    override fun onSuccess(data: GetUserQuery.Data) {
        val user = data.user?.fragments?.olaaUser?.let { User.convert2User(it) }
        // No user in the response means no callback at all.
        user?.let { callback.onSuccess(it, true) }
    }

    override fun onFailure(code: Int, message: String?) {
        val msg = "onFailed errorCode:" + code + " message: " + message
        try {
            ImLogger.e(
                "OlaaHttp", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, msg
            )
        } catch (e: Exception) {
            LogHelper.logError(e, LogHelper.prefix("loge:"))
        }
        callback.onFailure(code, message)
    }
}
