/*
 * Handles the cache-only read of the plain user query. Any cached user is reported with fromCache
 * true. Then, whether the read succeeded or failed, it chains into loadUserWithPolicy code 1,
 * which fetches from the network and reports through UserDataCallback.
 */
package app.user.fetch

import android.os.Looper
import android.os.Process
import app.net.error.ApiCallback
import app.log.ImLogger
import app.graphql.GetUserQuery
import app.util.LogHelper
import com.zenrodor.framework.domain.User

class RetryUserCallback(
    val userId: String,
    val callback: UserFetcher.UserLoadCallback
) :
    ApiCallback<GetUserQuery.Data>() {
    override fun onSuccess(data: GetUserQuery.Data) {
        val user = data.user?.fragments?.olaaUser?.let { User.convert2User(it) }
        user?.let { callback.onSuccess(it, true) }
        // The follow-up is unconditional, so a cached user is normally followed by a second, fresh
        // onSuccess.
        UserFetcher.loadUserWithPolicy(userId, callback, 1)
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
        // Cache failures never reach the caller; only the network step can report onFailure.
        UserFetcher.loadUserWithPolicy(userId, callback, 1)
    }
}
