/*
 * Ends a network-only profile lookup. On success it converts the returned user, copies the
 * response's relation and distance onto it, and reports it with fromCache false. On failure it
 * logs the code and message through ImLogger and forwards both to the caller.
 */
package app.user.fetch

import android.os.Looper
import android.os.Process
import app.net.error.ApiCallback
import app.log.ImLogger
import app.graphql.GetUserProfileQuery
import app.util.LogHelper
import com.zenrodor.framework.domain.User

class RelationFailureCallback(
    val callback: UserFetcher.UserLoadCallback
) :
    ApiCallback<GetUserProfileQuery.UserProfileData>() {
    override fun onSuccess(data: GetUserProfileQuery.UserProfileData) {
        val user = data.user()?.fragments()?.olaaUser()?.let { User.convert2User(it) }
        user?.relation = data.relation()
        user?.distance = data.singleUserDistance()
        // A response without a user reaches neither onSuccess nor onFailure, so the caller hears
        // nothing for that request.
        user?.let { callback.onSuccess(it, false) }

    }

    override fun onFailure(code: Int, message: String?) {
        val msg = "onFailed errorCode:" + code + " message: " + message
        try {
            ImLogger.e(
                "OlaaHttp", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, msg
            )
        } catch (e: Exception) {
            // A crash inside the logger is caught here, so the error below is still forwarded.
            LogHelper.logError(e, LogHelper.prefix("loge:"))
        }
        callback.onFailure(code, message)
    }
}
