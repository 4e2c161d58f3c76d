/*
 * Keeps process-wide greeting state and converts between greetings, sessions and messages. Sending
 * a greeting is posted to background executors: feed greetings go to FeedGreetTask and other
 * greetings to GreetFlowTask. toSessionMessage turns a Greeting into a say-hi Session2 whose
 * extras carry raw_type and say_hi_* keys, and cacheSession reads those same keys back when it
 * rebuilds a session's last message into lastSession. Both state fields are plain public vars with
 * no synchronisation, so any thread may overwrite them.
 */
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

object GreetHelper {
    /**
     * Written only by cacheSession here and replaced on each call.
     */
    public var lastSession: Message2? = null
    /**
     * Only read here, through unreadCount. Callers set it directly.
     */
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

    fun sayHi(
        activity: FragmentActivity,
        user: FeedUserItem,
        from: String,
        listener: RefreshCallback,
        feedId: String = "",
        topicName: String = ""
    ) {
        // Official users are skipped silently, with no toast or callback.
        if (user.official) {
            return
        }
        // Users already in the GREET relation get a toast instead of a new greeting task.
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
        // Each field is copied from the session's last-message fields. Only type 1 messages get
        // their extras rebuilt below.
        var message = Message2()
        message.chatType = session.chatType
        message.chatWith = session.chatWith
        message.from = session.lastMsgFr
        message.to = session.lastMsgTo
        message.id = session.lastMsgId
        message.time = session.lastMsgTime
        message.messageType = session.lastMsgType
        if (message.messageType == 1) {
            var type = session.extra?.get("raw_type")
            if (type != null) {
                // Raw types other than these two leave message.extra as Message2 set it.
                when (type) {
                    "1100001" -> {
                        var feedExtras = LinkedHashMap<String, String>()
                        message.extra = feedExtras
                        feedExtras.put("raw_type", "1100001")
                        // Feed extras are copied only when the feed id is non-empty. Missing cover
                        // or text values become empty strings.
                        if (!StringUtils.isEmpty(session.extra?.get("say_hi_feed_id"))) {
                            feedExtras.put("say_hi_feed_id", session.extra?.get("say_hi_feed_id") ?: "")
                            feedExtras.put("say_hi_feed_cover_url", session.extra?.get("say_hi_feed_cover_url") ?: "")
                            feedExtras.put("say_hi_feed_text", session.extra?.get("say_hi_feed_text") ?: "")
                        }
                    }
                    "1000001" -> {
                        var textExtras = LinkedHashMap<String, String>()
                        message.extra = textExtras
                        textExtras.put("raw_type", "1000001")
                        textExtras.put("say_hi_text_content", session.extra?.get("say_hi_text_content") ?: "")
                    }
                }
            }
            // The VIP flag is added only when an extras map exists at this point, and defaults to
            // "false" when the session lacks it.
            var extras = message.extra
            if (extras != null) {
                extras.put("say_hi_vip", session.extra?.get("say_hi_vip") ?: "false")
            }
        }
        lastSession = message
    }

    /**
     * Builds a say-hi session with this user as chatWith and lastMsgFr. It is unread (count 1)
     * unless readStatus is true.
     */
    fun toSessionMessage(greet: Greeting): Session2 {
        var session = Session2()
        var userId = greet.from.id
        session.lastMsgFr = userId
        session.lastMsgContent = greet.content
        session.chatWith = userId
        session.chatType = 1
        session.isSayHi = true
        session.lastMsgType = 2
        session.sayHiId = greet.id
        // A null createdAt gives time 0.
        session.lastMsgTime = greet.createdAt?.toLong() ?: 0L
        session.unreadCount = if (greet.readStatus) 0 else 1
        // This overwrites the 2 set above, so every greeting session ends with lastMsgType 1,
        // which is the type cacheSession treats as carrying extras.
        session.lastMsgType = 1
        if (greet.type == ContentType2.MOMENT) {
            session.extra = LinkedHashMap()
            session.extra?.put("raw_type", "1100001")
            // Moment greetings whose reference is not AsGreetingMomentInfo keep only raw_type, so
            // cacheSession later skips their feed keys.
            if (greet.reference is Greeting.AsGreetingMomentInfo) {
                session.extra?.put("say_hi_feed_id", (greet.reference as Greeting.AsGreetingMomentInfo).id)
                session.extra?.put(
                    "say_hi_feed_cover_url",
                    (greet.reference as Greeting.AsGreetingMomentInfo).thumbUrl
                )
                session.extra?.put("say_hi_feed_text", greet.content)
            }
        } else {
            session.lastMsgType = 1
            session.extra = LinkedHashMap()
            session.extra?.put("raw_type", "1000001")
            session.extra?.put("say_hi_text_content", greet.content)
        }
        // A null isPrivileged is stored as "false".
        var extras = session.extra
        if (extras != null) {
            extras.put("say_hi_vip", greet.isPrivileged?.toString() ?: "false")
        }
        return session
    }
}
