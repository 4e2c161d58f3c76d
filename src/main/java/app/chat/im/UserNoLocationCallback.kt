/*
 * Handles the location-free user query for one batch. Each returned user is set on its pending
 * LiveData right away, with info and timestamp but no distance. If a location is known when the
 * response arrives, entries stay in requestMap and requestUsersWithLocation is called for the
 * whole batch to add distances. Otherwise returned users move to userCacheMap and the rest of the
 * batch is released from requestMap.
 */
package app.chat.im

import android.os.Looper
import android.os.Process
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.chat.data.ChatEventData
import app.chat.model.UserInfo
import app.graphql.UsersQuery
import app.location.LocationHelper
import app.log.ImLogger
import app.net.error.ApiCallback

class UserNoLocationCallback(val uids: List<String>): ApiCallback<UsersQuery.UsersData>() {
    override fun onSuccess(data: UsersQuery.UsersData) {
        val users = data.users
        val message = "onResponse ${users.size}"
        try {
            ImLogger.i("UserInfoModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            println("logi:" + e.message)
        }
        // Location is re-read here; non-null means it became available after requestUsers chose
        // this query.
        val latLng = LocationHelper.instance.currentLocation
        users.forEach { user ->
            //直接展示用户数据
            val eventData = ChatEventData()
            user?.fragments?.also { fragments ->
                val userInfo = UserInfo.from(fragments.chatUser)
                Log.i("UserInfoModel", "requestUsersWithoutLocation onResponse $userInfo")
                eventData.userInfo = userInfo
                eventData.timestamp = System.currentTimeMillis()
                val mutableLiveData = UserInfoRepository.requestMap[userInfo.uid] as MutableLiveData<ChatEventData>?
                mutableLiveData?.value = eventData
                //无本地位置
                if (latLng == null) {
                    //LiveData有数据后，清除requestMap，加入cache
                    UserInfoRepository.requestMap.remove(userInfo.uid)?.also { liveData ->
                        UserInfoRepository.userCacheMap.put(userInfo.uid, liveData)
                    }
                }
            }
        }
        //加载距离
        if (latLng != null) {
            // Example with no location: uids are [a, b, c] and the response has a and b. Then a
            // and b are cached, while c leaves requestMap and gets no value.
            UserInfoRepository.requestUsersWithLocation(uids, latLng.latitude, latLng.longitude)
        } else {
            //未返回的用户，从请求队列中删除
            with(UserInfoRepository) { uids.removeUsersFromCache() }
        }
    }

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
