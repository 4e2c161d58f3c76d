/*
 * Hands out one MutableLiveData per uid for user info and fills them in batches. getUserLiveData
 * returns a fresh cached LiveData or queues the uid into UserRequestCallback, which calls
 * requestUsers per batch. requestUsers picks the location or no-location query. The callbacks then
 * set values, move each LiveData from requestMap to userCacheMap and release leftovers through
 * removeUsersFromCache. A uid sits in requestMap only while a request for it is outstanding.
 */
package app.chat.im

import android.os.Looper
import android.os.Process
import androidx.collection.LruCache
import androidx.lifecycle.MutableLiveData
import app.chat.data.ChatEventData
import app.graphql.GetUserDistanceQuery
import app.graphql.UsersQuery
import app.location.LocationHelper
import app.log.ImLogger
import e.n.c.network.ApolloClientUtils
import chat.im.batch.BatchProcessor
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import common.thread.BackgroundExecutor
import e.b.a.h_2

/**
 * 负责获取用户信息以填充到界面中
 */
object UserInfoRepository {
    //获取的用户信息map
    val requestMap = HashMap<String, MutableLiveData<ChatEventData>>()
    /**
     * Holds LiveData that has already received a value, capped at 2000 uids.
     */
    val userCacheMap: LruCache<String, MutableLiveData<ChatEventData>> = LruCache<String, MutableLiveData<ChatEventData>>(2000)

    private val userBatchLoader: BatchProcessor<String> = UserRequestCallback(this, 30)

    /**
     * forceRequest skips the cache but still reuses a pending request. With checkStale, data older
     * than 300000 ms (5 min) is refetched; a timestamp 6 minutes old falls through and is
     * requeued. A cached LiveData is reused as the request target, so its existing observers get
     * the new value.
     */
    fun getUserLiveData(uid: String, checkStale: Boolean = false, forceRequest: Boolean = false): MutableLiveData<ChatEventData> {
        //需要当前最新的数据，则跳过缓存从服务器拉取
        if (!forceRequest) {
            userCacheMap[uid]?.let {
                val data = it.value
                //有缓存数据，检测更新时间
                if (data != null) {
                    //未要求检测或未超过5分钟，直接使用缓存
                    if (!checkStale || System.currentTimeMillis() - data.timestamp < 300000) {
                        return it
                    }
                    try {
                        ImLogger.i("UserInfoModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                                Looper.getMainLooper().thread.id, "getMessageUserLiveData cache is old")
                    } catch (e: Exception) {
                        println("logi:" + e.message)
                    }
                }
            }
        }
        //请求队列中已经有请求
        requestMap[uid]?.let {
            return it
        }

        val liveData = when {
            userCacheMap[uid] != null -> userCacheMap[uid]!!
            requestMap[uid] != null -> requestMap[uid]!!
            else -> MutableLiveData<ChatEventData>()
        }
        requestMap[uid] = liveData

        //发送用户到请求里的队列
        userBatchLoader.enqueue(uid)

        return liveData
    }

    fun requestUsers(uids: List<String>) {
        // Location is read once here and decides which query the whole batch uses.
        val latLng = LocationHelper.instance.currentLocation
        val message = "requestUsers：$uids"
        try {
            ImLogger.i("UserInfoModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            println("logi:" + e.message)
        }
        if (latLng == null) {
            ApolloClientUtils.instance.apolloClient
                    .a<UsersQuery.UsersData>(UsersQuery.builder().uidList(uids).build())
                    .a(ApolloResponseFetchers.CACHE_AND_NETWORK)
                    .a(h_2(UserNoLocationCallback(uids), BackgroundExecutor.executor()))
        } else {
            requestUsersWithLocation(uids, latLng.latitude, latLng.longitude)
        }

    }

    fun requestUsersWithLocation(uids: List<String>, lat: Double, lng: Double) {
        ApolloClientUtils.instance.apolloClient
                .a<GetUserDistanceQuery.Data>(GetUserDistanceQuery.builder().uidList(uids).lat(lat).lng(lng).build())
                .a(ApolloResponseFetchers.CACHE_AND_NETWORK)
                .a(h_2(UserLocationCallback(uids), BackgroundExecutor.executor()))
    }

    /**
     * Only requestMap entries are removed, and cached LiveData stays. The function is declared
     * inside the object, so callers use with(UserInfoRepository).
     */
    fun List<String>.removeUsersFromCache() {
        for (uid in this) {
            requestMap.remove(uid)
        }
    }
}
