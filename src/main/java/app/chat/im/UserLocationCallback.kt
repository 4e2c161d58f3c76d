/*
 * Handles the distance query issued by requestUsersWithLocation for one batch of uids. On success
 * it builds a ChatEventData for each returned user. That object holds the user info, a timestamp
 * read by getUserLiveData's staleness check, and the distance both raw and formatted in the user's
 * unit. It sets this on the pending LiveData and moves that LiveData into userCacheMap. Success
 * and failure both end by releasing the batch's uids from requestMap.
 */
package app.chat.im

import android.os.Looper
import android.os.Process
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.chat.binder.formatDistance
import app.chat.data.ChatEventData
import app.chat.model.UserInfo
import app.graphql.GetUserDistanceQuery
import app.log.ImLogger
import app.net.error.ApiCallback

class UserLocationCallback(val uids: List<String>) : ApiCallback<GetUserDistanceQuery.Data>() {
    override fun onSuccess(data: GetUserDistanceQuery.Data) {
        val users = data.users
        val userDistance = data.userDistance
        // Both sizes are logged so that a length mismatch, which skips every update below, shows
        // in the log.
        val countMessage = "requestUsersWithLocation users:${users.size},userDistance:${userDistance.size}"
        try {
            ImLogger.i("UserInfoModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, countMessage)
        } catch (e: Exception) {
            println("logi:" + e.message)
        }
        val distanceMessage = "requestUsersWithLocation ,userDistance:$userDistance"
        try {
            ImLogger.i("UserInfoModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, distanceMessage)
        } catch (e: Exception) {
            println("logi:" + e.message)
        }
        // Users are paired with distances by index, so this only works when both lists have the
        // same length. Either way, a requested uid still pending afterwards leaves requestMap, and a
        // later getUserLiveData queues it again.
        if (users.size == userDistance.size) {
            for (i in 0 until users.size) {
                val eventData = ChatEventData()
                val user = users[i]
                val distance = userDistance[i]
                // A null user or null fragments is skipped, and its uid stays pending until the
                // removal after the loop.
                user?.fragments?.also { fragments ->
                    val userInfo = UserInfo.from(fragments.chatUser)
                    Log.i("UserInfoModel", "requestUsersWithLocationon Response $userInfo")
                    eventData.userInfo = userInfo
                    eventData.timestamp = System.currentTimeMillis()
                    val formatDistance = formatDistance(distance, userInfo.unit)
                    eventData.distanceText = formatDistance
                    eventData.distance = distance
                    // The value is set before the entry moves to the cache. If a uid is no longer
                    // in requestMap, its data is dropped and nothing is cached.
                    val mutableLiveData = UserInfoRepository.requestMap[userInfo.uid] as MutableLiveData<ChatEventData>?
                    mutableLiveData?.value = eventData
                    //LiveData有数据后，清除requestMap，加入cache
                    UserInfoRepository.requestMap.remove(userInfo.uid)?.also { liveData ->
                        UserInfoRepository.userCacheMap.put(userInfo.uid, liveData)
                    }
                }
            }
        }
        //数量不对或未返回的用户，从请求队列中删除
        with(UserInfoRepository) { uids.removeUsersFromCache() }
    }

    /**
     * No LiveData gets a value here; the uids are only released from requestMap.
     */
    override fun onFailure(errorCode: Int, message: String?) {
        try {
            ImLogger.e("UserInfoModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, "onResponse onFailure")
        } catch (e: Exception) {
            println("loge:" + e.message)
        }
        with(UserInfoRepository) { uids.removeUsersFromCache() }
    }

}
