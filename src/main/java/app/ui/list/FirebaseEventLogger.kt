/*
 * Sends a named event to Firebase Analytics after adding fields that describe a user to the
 * bundle. When a UserInfo is passed, its values are used at once. Otherwise the user is loaded by
 * id and the event is sent from the success callback, so it may arrive later or, on failure, not
 * at all.
 */
package app.ui.list

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.chat.model.UserInfo
import app.user.fetch.UserFetcher
import com.galravan.mdlog.MDLog
import com.zenrodor.framework.domain.User

object FirebaseEventLogger {

    /**
     * 记录事件日志，自动填充用户相关的参数
     * @param eventString 事件名称
     * @param bundle 可选的Bundle参数，如果为null则创建新的Bundle
     * @param userId 用户ID
     * @param user 可选的用户信息对象，如果提供则直接使用，否则通过loadUserWithPolicy获取
     */
    @JvmStatic
    fun logEvent(eventString: String, bundle: Bundle?, userId: String, user: UserInfo?) {
        // When the caller passes a bundle, the keys are written into that same object, so the
        // caller sees them too.
        val params = bundle ?: Bundle()

        if (user != null) {
            // 如果直接传入了用户信息对象，直接使用
            params.putString("item_id", user.id)
            params.putString("item_name", user.username)
            params.putString("item_gender", user.gender?.name)
            params.putInt("is_online", if (user.online) 1 else 0)
            // fresh is the inverse of autoM, so autoM false gives 1.
            params.putInt("fresh", if (!user.autoM) 1 else 0)
            // A missing age is sent as 0.
            params.putInt("item_age", user.age ?: 0)
            // The full bundle is logged at error level before it is sent.
            MDLog.e("FirebaseLog", "event:" + eventString + " params: " + params, null)

            AnalyticsTracker.firebaseAnalytics?.logEvent(eventString, params)
        } else {
            // 如果没有传入用户信息，通过loadUserWithPolicy获取
            UserFetcher.loadUserWithPolicy(userId, object : UserFetcher.UserLoadCallback {
                override fun onSuccess(user: User, fromCache: Boolean) {
                    params.putString("item_id", user.id)
                    params.putString("item_name", user.username)
                    params.putString("item_gender", user.gender.name)
                    params.putInt("is_online", if (user.online) 1 else 0)
                    params.putInt("fresh", if (!user.autoM) 1 else 0)
                    params.putInt("item_age", user.age ?: 0)
                    MDLog.e("FirebaseLog", "event:" + eventString + " params: " + params, null)

                    AnalyticsTracker.firebaseAnalytics?.logEvent(eventString, params)
                }

                override fun onFailure(code: Int, message: String?) {}
            }, 3)
        }
    }
}
