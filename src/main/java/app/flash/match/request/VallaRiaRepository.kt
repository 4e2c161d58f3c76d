package app.flash.match.request

import app.data.model.RelationState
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
}
