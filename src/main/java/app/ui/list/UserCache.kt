/*
 * Process-wide LRU cache of up to 10 user records keyed by user id. Past that size, the least
 * recently used entry is evicted.
 */
package app.ui.list

import android.util.LruCache
import app.chat.model.UserInfo

object UserCache {
    private val cache = LruCache<String, UserInfo>(10)

    @JvmStatic
    fun putCachedUser(userId: String, user: UserInfo) {
        cache.put(userId, user)
    }


    @JvmStatic
    fun getCachedUser(userId: String): UserInfo? {
        return cache[userId]
    }
}
