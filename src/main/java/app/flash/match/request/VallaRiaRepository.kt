package app.flash.match.request

import android.os.Looper
import android.os.Process
import app.data.model.RelationState
import app.graphql.VallaRiaInfoQuery
import app.log.ImLogger
import app.net.error.ApiCallback
import app.util.LogHelper
import com.zenrodor.colombo.flash.event.FlashCountDownEvent
import com.zenrodor.colombo.flash.event.FlashUnlockEvent
import com.apollographql.apollo.ApolloCallback
import common.thread.BackgroundExecutor
import e.n.c.network.ApolloClientUtils
import flash.model.FlashCloseEvent
import flash.model.FlashState
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * What the server last told about each flash chat partner: the unlock progress (percent) and when
 * the chat runs out. A flash chat ends when its time is up before the relation became CHAT.
 */
object VallaRiaRepository {

    private val progressByUid = ConcurrentHashMap<String, Int>()
    private val deadlineByUid = ConcurrentHashMap<String, Long>()

    fun saveProgress(uid: String, percent: Int) {
        progressByUid[uid] = percent
    }

    /** remainMillis is counted from now. */
    fun saveRemain(uid: String, remainMillis: Long) {
        deadlineByUid[uid] = System.currentTimeMillis() + remainMillis
    }

    /** The unlock progress in percent, 0 when unknown. */
    fun matchInfoOf(uid: String): Int = progressByUid[uid] ?: 0

    /** The time left in milliseconds, 0 when unknown or run out. */
    fun matchExtraOf(uid: String): Long {
        val deadline = deadlineByUid[uid] ?: return 0L
        return (deadline - System.currentTimeMillis()).coerceAtLeast(0L)
    }

    fun removeUid(uid: String) {
        progressByUid.remove(uid)
        deadlineByUid.remove(uid)
    }

    /** The server's ttl (milliseconds left, as text); unreadable text counts as none left. */
    fun parseTtl(ttl: String?): Long = ttl?.trim()?.toLongOrNull() ?: 0L

    fun isTimeout(relation: RelationState?, ttl: Long): Boolean =
        relation != RelationState.CHAT && ttl <= 0L

    /** A flash chat still running: not yet unlocked to CHAT and time left. */
    fun checkRelation(relation: RelationState?, ttl: Long): Boolean =
        relation != RelationState.CHAT && ttl > 0L

    /** The unlock progress in percent and the time left in milliseconds of one flash chat. */
    class FlashInfo(val percent: Int, val remainMillis: Long)

    /** What is known of the flash chat with uid, or null when nothing is. */
    fun getFlashInfo(uid: String?): FlashInfo? {
        if (uid == null || (!progressByUid.containsKey(uid) && !deadlineByUid.containsKey(uid))) return null
        return FlashInfo(matchInfoOf(uid), matchExtraOf(uid))
    }

    /**
     * The flash state of one partner pushed over IM (event 113): {"userId", "percent", "ttl",
     * "relation"}, the fields of flashChatsInfo. Stores it and tells the open chat; a chat that
     * has run out is closed and forgotten.
     */
    fun handleData(data: String) {
        val json = JSONObject(data)
        val uid = json.optString("userId")
        if (uid.isEmpty()) return
        val ttl = parseTtl(json.optString("ttl"))
        val relation = RelationState.fromValue(json.optString("relation"))
        saveProgress(uid, json.optInt("percent", matchInfoOf(uid)))
        saveRemain(uid, ttl)
        if (isTimeout(relation, ttl)) {
            EventBus.getDefault().post(FlashCloseEvent())
            removeUid(uid)
            return
        }
        EventBus.getDefault().post(FlashUnlockEvent(uid, relation == RelationState.CHAT))
        EventBus.getDefault().post(FlashCountDownEvent())
    }

    /** Asks the server for the current flash state of the sessions with these users. */
    fun reportUids(uids: List<String>) {
        loadUsers(uids)
    }

    /**
     * Queries the flash state (progress, ttl, relation) of these users and stores it; a chat that
     * has run out is closed and forgotten.
     */
    fun loadUsers(uids: List<String>) {
        if (uids.isEmpty()) return
        ApolloClientUtils.getInstance().apolloClient
            .query<VallaRiaInfoQuery.VallaRiaInfoData>(VallaRiaInfoQuery.builder().uidList(uids).build())
            .enqueue(ApolloCallback(FlashInfoCallback(), BackgroundExecutor.getExecutor()))
    }

    private class FlashInfoCallback : ApiCallback<VallaRiaInfoQuery.VallaRiaInfoData>() {
        override fun onSuccess(data: VallaRiaInfoQuery.VallaRiaInfoData) {
            val chats = data.flashChatsInfo() ?: return
            for (chat in chats) {
                val ttl = parseTtl(chat.ttl())
                saveProgress(chat.userId(), chat.percent())
                saveRemain(chat.userId(), ttl)
                if (isTimeout(chat.relation(), ttl)) {
                    try {
                        ImLogger.logInfo("VallaRiaRepository", "", "", 0, Process.myPid(),
                            Thread.currentThread().id, Looper.getMainLooper().thread.id,
                            "flash time out uid:" + chat.userId())
                    } catch (e: Exception) {
                        LogHelper.logException(e, LogHelper.newBuilder("logi:"))
                    }
                    EventBus.getDefault().post(FlashCloseEvent())
                    removeUid(chat.userId())
                }
                // The flash list reloads on it, reading the state stored here
                EventBus.getDefault().post(FlashState().apply {
                    text = chat.userId()
                    active = checkRelation(chat.relation(), ttl)
                })
            }
        }

        override fun onFailure(code: Int, message: String?) {
        }
    }
}
