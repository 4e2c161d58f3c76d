/*
 * Wraps the PhotonIM database singleton behind one app-wide manager. Each method converts between
 * the app's Session2/Message2 models and the library's session and message types, and then
 * forwards the call; most methods also log it. Most methods first call checkNotOnMainThread, so in
 * debug builds a call from the main thread throws instead of reaching the database, and callers
 * must run them on a worker thread. Session change events reach app listeners through
 * SessionObserver wrappers.
 */
package app.im2

import android.os.Looper
import android.os.Process
import android.util.Log
import app.im.model.Message2
import app.im.model.Session2
import app.log.ImLogger
import app.context.AppContextHolder
import com.galravan.photon.im.PhotonIMDatabase
import com.galravan.photon.im.PhotonIMSession
import app.util.LogHelper

/**
 * The constructor is private, so the only instance is the one built by InstanceHolder in the
 * companion object.
 */
class IMDatabaseManager private constructor() {

    /**
     * Returns null when the library finds no session for this chat type and peer; otherwise it
     * returns a Session2 converted from the library's session.
     */
    fun findSession2(chatType: Int, chatWith: String): Session2? {
        Log.i("IMDatabaseManager", "findSession")
        checkNotOnMainThread()
        val imSession: PhotonIMSession? =
            PhotonIMDatabase.getInstance().findSession(chatType, chatWith)
        return if (imSession != null) {
            Session2.fromPhotonSession(imSession)
        } else null
    }

    fun getSessionUnreadCount2(chatType: Int, chatWith: String): Int {
        Log.i("IMDatabaseManager", "getSessionUnreadCount")
        checkNotOnMainThread()
        return PhotonIMDatabase.getInstance().getSessionUnreadCount(chatType, chatWith)
    }

    fun isSessionExist2(chatType: Int, chatWith: String): Boolean {
        Log.i("IMDatabaseManager", "isSessionExist")
        checkNotOnMainThread()
        return PhotonIMDatabase.getInstance().isSessionExist(chatType, chatWith)
    }

    /**
     * Each call wraps the given listener in a new SessionObserver before registering it with the
     * database.
     */
    fun addSessionDataChangeObserver2(sessionDataChangeObserver: app.im.SessionChangeListener) {
        PhotonIMDatabase.getInstance().addSessionDataChangeObserver(
            SessionObserver(
                sessionDataChangeObserver
            )
        )
    }

    fun saveSession2(imSession: Session2) {
        Log.i("IMDatabaseManager", "saveSession:$imSession")
        checkNotOnMainThread()
        PhotonIMDatabase.getInstance().saveSession(Session2.toPhotonSession(imSession))
    }

    /**
     * The check runs only when AppContextHolder.isDebug is true; in other builds, main-thread
     * calls go through unchecked. The UI thread is identified by comparing the current thread with
     * the main looper's thread.
     */
    fun checkNotOnMainThread() {
        if (AppContextHolder.isDebug && Thread.currentThread() == Looper.getMainLooper()
                .thread
        ) {
            throw Exception("主线程执行耗时操作")
        }
    }

    fun updateMessage2(imMessage: Message2) {
        Log.i("IMDatabaseManager", "updataMessage")
        checkNotOnMainThread()
        val photonIMMessage = Message2.toPhotonMessage(imMessage)
        PhotonIMDatabase.getInstance().updateMessage(photonIMMessage)
    }

    fun updateSessionUnreadCount2(chatType: Int, chatWith: String, unreadCount: Int) {
        Log.i("IMDatabaseManager", "updateSessionUnreadCount")
        checkNotOnMainThread()
        PhotonIMDatabase.getInstance().updateSessionUnreadCount(chatType, chatWith, unreadCount)
    }

    /**
     * A null lookup result is returned as an empty string, so callers always receive a non-null
     * String.
     */
    fun findMessageContent2(chatType: Int, chatWith: String, id: String): String {
        val messageContent =
            PhotonIMDatabase.getInstance().findMessageContent(chatType, chatWith, id)
        return messageContent ?: ""
    }

    /**
     * Each access reads the count through the library again; nothing is cached here.
     */
    val totalUnreadCount: Int
        get() {
            Log.i("IMDatabaseManager", "getTotalUnreadCount")
            checkNotOnMainThread()
            return PhotonIMDatabase.getInstance().totalUnreadCount
        }

    /**
     * Builds one Session2 per library session, in the order the library returns them. Each session
     * whose lastMsgType is 1 costs one extra message lookup.
     */
    fun findSessionList2(category: Int, limit: Int, onlyUnread: Boolean): List<Session2> {
        Log.i("IMDatabaseManager", "findSessionList")
        checkNotOnMainThread()
        val imSessions: List<PhotonIMSession> =
            PhotonIMDatabase.getInstance().findSessionList(category, limit, onlyUnread)
        val list: MutableList<Session2> = ArrayList<Session2>()
        for (session in imSessions) {
            val imSession = Session2.fromPhotonSession(session)
            list.add(imSession)
            // For lastMsgType 1, the last message is loaded so its extra map can be copied onto
            // the session. If that message is not found, the session stays as converted.
            if (session.lastMsgType == 1) {
                val message = PhotonIMDatabase.getInstance()
                    .findMessage(session.chatType, session.chatWith, session.lastMsgId)
                if (message != null) {
                    val imMessage = Message2.fromPhotonMessage(message)
                    imSession.messageExtra = imMessage.extra
                    // Only a null or empty preview is replaced, using the extra's sessionText
                    // entry. For example, lastMsgContent "" with extra {sessionText=hello} becomes
                    // "hello", while existing text is kept.
                    if (imSession.lastMsgContent.isNullOrEmpty()
                    ) {
                        imSession.lastMsgContent = imSession.messageExtra?.get("sessionText")
                    }
                }
            }
        }
        return list
    }

    fun deleteSession2(chatType: Int, chatWith: String, isDeleteAllMessages: Boolean) {
        // Logging is wrapped in a try block, so an exception from ImLogger is only printed and the
        // delete below still runs.
        try {
            ImLogger.i(
                "IMDatabaseManager",
                "",
                "",
                0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                "deleteSession"
            )
        } catch (e: Exception) {
            LogHelper.printException(e, LogHelper.newBuilder("logi:"))
        }
        checkNotOnMainThread()
        PhotonIMDatabase.getInstance().deleteSession(chatType, chatWith, isDeleteAllMessages)
    }

    fun updateSessionLastMsg2(
        chatType: Int?,
        chatWith: String?,
        lastMsgId: String?,
        lastMsgTime: Long,
        lastMsgFrom: String? = "",
        lastMsgTo: String? = "",
        lastMsgType: Int? = 2,
        lastMsgContent: String? = "",
        unreadCount: Int? = 0,
        isSayHi: Int = 0,
        orderFlag: Int = 0
    ) {
        Log.i("IMDatabaseManager", "updateSessionLastMsg")
        checkNotOnMainThread()
        // All three nullable ints must be non-null; otherwise nothing is written and no error is
        // raised. For example, passing unreadCount = null skips the update. With the defaults, a
        // call that passes only ids and time writes type 2 with an unread count of 0.
        if (chatType != null && lastMsgType != null && unreadCount != null) {
            // Arguments follow the library's order, which differs from this method's parameter
            // order: lastMsgTo comes before lastMsgId.
            PhotonIMDatabase.getInstance().updateSessionLastMsg(
                chatType,
                chatWith,
                lastMsgType,
                lastMsgTo,
                lastMsgId,
                lastMsgFrom,
                lastMsgContent,
                lastMsgTime,
                unreadCount,
                isSayHi,
                orderFlag
            )
        }
    }

    fun updateSessionExtra2(chatType: Int, chatWith: String, extra: Map<String, String>) {
        checkNotOnMainThread()
        PhotonIMDatabase.getInstance().updateSessionExtra(chatType, chatWith, extra)
    }

    fun saveMessage2(imMessage: Message2) {
        Log.i("IMDatabaseManager", "saveMessage")
        checkNotOnMainThread()
        val photonIMMessage = Message2.toPhotonMessage(imMessage)
        PhotonIMDatabase.getInstance().saveMessage(photonIMMessage)
    }

    fun updateMessageStatus2(chatType: Int, chatWith: String, id: String, status: Int) {
        Log.i("IMDatabaseManager", "updateMessageStatus")
        checkNotOnMainThread()
        // Codes 1 to 6 pass through unchanged; any other value, such as 0 or 7, is stored as 3.
        val photonMsgStatus = when (status) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            else -> 3
        }
        PhotonIMDatabase.getInstance().updateMessageStatus(chatType, chatWith, id, photonMsgStatus)
    }

    fun updateMessageLocalFile2(chatType: Int, chatWith: String, id: String, localFile: String) {
        Log.i("IMDatabaseManager", "updateMessageLocalFile")
        checkNotOnMainThread()
        PhotonIMDatabase.getInstance().updateMessageLocalFile(chatType, chatWith, id, localFile)
    }

    fun updateMessageExtra2(
        chatType: Int,
        chatWith: String,
        id: String,
        extra: Map<String, String>
    ) {
        PhotonIMDatabase.getInstance().updateMessageExtra(chatType, chatWith, id, extra)
    }

    fun deleteMessage2(chatType: Int, chatWith: String, id: String) {
        Log.i("IMDatabaseManager", "deleteMessage chatwith" + chatWith)
        checkNotOnMainThread()
        PhotonIMDatabase.getInstance().deleteMessage(chatType, chatWith, id)
    }

    fun clearMessages(chatType: Int, chatWith: String) {
        Log.i("IMDatabaseManager", "clearMessages chatwith" + chatWith)
        checkNotOnMainThread()
        PhotonIMDatabase.getInstance().clearMessage(chatType, chatWith)
    }


    /**
     * Pages messages around anchorMsgId as interpreted by findMessageListByIdRange. isDesc picks
     * the direction, containIndex decides whether the anchor itself is included, and limit sets
     * the page size. Results are converted to Message2 in the order returned.
     */
    fun findMessageList(
        category: Int,
        chatWith: String,
        anchorMsgId: String,
        isDesc: Boolean,
        containIndex: Boolean,
        limit: Int
    ): List<Message2> {
        Log.i("IMDatabaseManager", "findMessageListByIdRange")
        checkNotOnMainThread()
        val list =
            PhotonIMDatabase.getInstance()
                .findMessageListByIdRange(
                    category,
                    chatWith,
                    anchorMsgId,
                    isDesc,
                    containIndex,
                    limit
                )
        val imMessageList: MutableList<Message2> = ArrayList<Message2>()
        for (photonIMMessage in list) {
            val imMessage = Message2.fromPhotonMessage(photonIMMessage)
            imMessageList.add(imMessage)
        }
        Log.i("imtrace", "findMessageListByIdRange:" + imMessageList.size)
        return imMessageList
    }

    companion object {
        /**
         * JvmName makes the Java getter instance(), which keeps it from clashing with the explicit
         * getInstance() below.
         */
        @get:JvmName("instance")
        val instance: IMDatabaseManager
            get() = InstanceHolder.INSTANCE

        @JvmStatic
        fun getInstance(): IMDatabaseManager = instance

        /**
         * A Kotlin object is initialised on first access under the JVM class-initialisation lock,
         * so the manager is created lazily and only once.
         */
        private object InstanceHolder {
            val INSTANCE: IMDatabaseManager = IMDatabaseManager()
        }
    }
}
