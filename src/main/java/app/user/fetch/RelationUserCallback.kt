/*
 * Handles the cache-only profile read that starts a two-step lookup. It reports any cached user,
 * with relation and distance filled in and fromCache true. Then, on success and on failure alike,
 * it asks UserFetcher.loadUser for a network-only read with the same callback.
 */
package app.user.fetch

import android.os.Looper
import android.os.Process
import app.net.error.ApiCallback
import app.log.ImLogger
import app.graphql.GetUserProfileQuery
import app.util.LogHelper
import com.zenrodor.framework.domain.User

class RelationUserCallback(
    val callback: UserFetcher.UserLoadCallback,
    val userId: String
) :
    ApiCallback<GetUserProfileQuery.UserProfileData>() {
    override fun onSuccess(data: GetUserProfileQuery.UserProfileData) {
        val user = data.user()?.fragments()?.olaaUser()?.let { User.convert2User(it) }
        user?.relation = data.relation()
        user?.distance = data.singleUserDistance()
        user?.let { callback.onSuccess(it, true) }
        // This runs even when a cached user was reported, so the caller can get onSuccess twice:
        // first with fromCache true, then with false.
        UserFetcher.loadUser(userId, callback, 1)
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
        // A cache miss or error is only logged, never passed to the caller; the network step
        // decides what the caller finally sees.
        UserFetcher.loadUser(userId, callback, 1)
    }
}
