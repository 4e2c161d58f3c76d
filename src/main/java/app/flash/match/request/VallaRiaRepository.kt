package app.flash.match.request

/**
 * The flash chats' unlock progress (percent) and remaining time (ms), by partner uid, as the
 * flash-chat queries report them; the chat screen reads them back.
 */
object VallaRiaRepository {
    private val progressMap = HashMap<String, Int>()
    private val remainMap = HashMap<String, Long>()

    @JvmStatic
    @Synchronized
    fun saveProgress(uid: String, percent: Int) {
        progressMap[uid] = percent
    }

    @JvmStatic
    @Synchronized
    fun saveRemain(uid: String, remainMs: Long) {
        remainMap[uid] = remainMs
    }

    /** 0 for a uid nothing was saved for. */
    @JvmStatic
    @Synchronized
    fun getProgress(uid: String): Int = progressMap[uid] ?: 0

    /** 0 for a uid nothing was saved for. */
    @JvmStatic
    @Synchronized
    fun getRemainTime(uid: String): Long = remainMap[uid] ?: 0L
}
