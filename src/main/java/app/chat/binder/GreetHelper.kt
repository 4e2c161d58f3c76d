package app.chat.binder

import androidx.fragment.app.FragmentActivity
import app.util.StringUtils
import common.thread.BackgroundExecutor as AppExecutors
import app.base.util.thread.ThreadUtils
import base.util.ToastUtils
import app.bridge.Greeting
import app.chat.im.RefreshCallback
import app.data.model.ContentType2
import app.data.model.RelationState
import app.im.model.Message2
import app.im.model.Session2
import sg.olaa.chat.R

/**
 * Process-wide singleton, so lastSession and pendingCount are shared by every caller.
 */
object GreetHelper {
    public var lastSession: Message2? = null
    public var pendingCount = 0

    /** Unread greetings: the count SayHiTitleCallback2 stores in pendingCount. */
    val unreadCount: Int
        get() = pendingCount

    /**
     * The greeting runs on AppExecutors, not the caller's thread.
     */
    fun sendFeedGreet(
        activity: FragmentActivity,
        user: FeedUserItem,
        listener: RefreshCallback?,
        allowGreet: Boolean,
        from: String,
        feedId: String,
        topicName: String
    ) {
        AppExecutors.execute(
            FeedGreetTask(
                user,
                allowGreet,
                activity,
                listener,
                from,
                feedId,
                topicName
            )
        )
    }

    fun invert(b: Boolean): Boolean {
        return !b
    }

    /**
     * Official accounts are ignored silently. Users already in GREET relation get a toast instead
     * of a second greeting task.
     */
    fun sayHi(
        activity: FragmentActivity,
        user: FeedUserItem,
        from: String,
        listener: RefreshCallback,
        feedId: String = "",
        topicName: String = ""
    ) {
        if (user.official) {
            return
        }
        if (user.relation != RelationState.GREET) {
            ThreadUtils.execute(
                2,
                GreetFlowTask(
                    user,
                    activity,
                    listener,
                    from,
                    feedId,
                    topicName
                )
            )
        } else {
            ToastUtils.show(R.string.say_hi_already, false)
        }
    }

    // Builds the last message of the session, copying the say-hi extras for text messages.
    public fun cacheSession(session: Session2) {
        var message2 = Message2()
        message2.chatType = session.chatType
        message2.chatWith = session.chatWith
        message2.from = session.lastMsgFr
        message2.to = session.lastMsgTo
        message2.id = session.lastMsgId
        message2.time = session.lastMsgTime
        message2.messageType = session.lastMsgType
        // Only message type 1 gets extras. Other types keep the default extra of a new Message2.
        if (message2.messageType == 1) {
            var type = session.extra?.get("raw_type")
            if (type != null) {
                when (type) {
                    "1100001" -> {
                        var m2 = LinkedHashMap<String, String>()
                        message2.extra = m2
                        m2.put("raw_type", "1100001")
                        // Feed fields are copied only when say_hi_feed_id is non-empty. The cover
                        // and text then fall back to "".
                        if (!StringUtils.isEmpty(session.extra?.get("say_hi_feed_id"))) {
                            var str2 = session.extra?.get("say_hi_feed_id") ?: ""
                            m2.put("say_hi_feed_id", str2)
                            var str3 = session.extra?.get("say_hi_feed_cover_url") ?: ""
                            m2.put("say_hi_feed_cover_url", str3)
                            var str4 = session.extra?.get("say_hi_feed_text") ?: ""
                            m2.put("say_hi_feed_text", str4)
                        }
                    }
                    "1000001" -> {
                        var m = LinkedHashMap<String, String>()
                        message2.extra = m
                        m.put("raw_type", "1000001")
                        var str = session.extra?.get("say_hi_text_content") ?: ""
                        m.put("say_hi_text_content", str)
                    }
                }
            }
            // say_hi_vip is added only when a known raw_type created the map, and defaults to the
            // string "false".
            var map5 = message2.extra
            if (map5 != null) {
                var str5 = session.extra?.get("say_hi_vip") ?: "false"
                map5.put("say_hi_vip", str5)
            }
        }
        // Replaced on every call, whatever the message type.
        lastSession = message2
    }

    /**
     * Result always has chatType 1, isSayHi true and lastMsgType 1. Extras use the same keys that
     * cacheSession reads.
     */
    fun toSessionMessage(greet: Greeting): Session2 {
        var message2 = Session2()
        var userId = greet.from.id
        message2.lastMsgFr = userId
        message2.lastMsgContent = greet.content
        message2.chatWith = userId
        message2.chatType = 1
        message2.isSayHi = true
        message2.lastMsgType = 2
        var id = greet.id
        message2.sayHiId = id
        // A missing createdAt gives time 0.
        message2.lastMsgTime = greet.createdAt?.toLong() ?: 0L
        // A read greeting counts 0 unread, an unread one counts 1.
        message2.unreadCount = if (greet.readStatus) 0 else 1
        message2.lastMsgType = 1
        if (greet.type == ContentType2.MOMENT) {
            message2.extra = LinkedHashMap()
            var extra = message2.extra
            extra?.put("raw_type", "1100001")
            // Feed fields are written only when the reference is moment info. Otherwise only
            // raw_type 1100001 is set.
            if (greet.reference is Greeting.AsGreetingMomentInfo) {
                var extra2 = message2.extra
                extra2?.put("say_hi_feed_id", (greet.reference as Greeting.AsGreetingMomentInfo).id)
                var extra3 = message2.extra
                extra3?.put(
                    "say_hi_feed_cover_url",
                    (greet.reference as Greeting.AsGreetingMomentInfo).thumbUrl
                )
                var extra4 = message2.extra
                extra4?.put("say_hi_feed_text", greet.content)
            }
        } else {
            message2.lastMsgType = 1
            message2.extra = LinkedHashMap()
            var extra5 = message2.extra
            extra5?.put("raw_type", "1000001")
            var extra6 = message2.extra
            extra6?.put("say_hi_text_content", greet.content)
        }
        var extra7 = message2.extra
        if (extra7 != null) {
            // A null isPrivileged is stored as "false".
            var str = greet.isPrivileged?.toString() ?: "false"
            extra7.put("say_hi_vip", str)
        }
        return message2
    }
}
