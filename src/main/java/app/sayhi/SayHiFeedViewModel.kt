/*
 * Turns incoming MessageHolder events from the default EventBus into say-hi session list items
 * published through results. The view model registers itself with EventBus when constructed and
 * unregisters in onCleared, so the subscription lasts as long as the view model. Each event of
 * type 1 with a non-null bean builds a fresh local Session2, fills its extra map according to the
 * bean's type, works out the other party from the current account and posts the item.
 */
package app.sayhi

import androidx.lifecycle.MutableLiveData
import app.account.AccountManager
import e.n.c.cement.viewmodel.BaseViewModel
import app.chat.item.SayHiSessionItem
import app.im.model.Session2
import app.recycler.items.ListItem
import chat.im.state.MessageHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedHashMap
import java.util.UUID

class SayHiFeedViewModel : BaseViewModel() {

    /**
     * Holds only the latest item, so an observer that misses an event sees just the most recent
     * session.
     */
    val results = MutableLiveData<ListItem<*>>()

    init {
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode makes the handler run on the main thread, which LiveData's value setter
     * below requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageHolder) {
        if (event.type == 1) {
            event.bean?.let {
                val localSayHi: Session2 = Session2().apply {
                    // A random UUID gives each locally built session a distinct last-message id
                    // that is not tied to any server message.
                    lastMsgId = UUID.randomUUID().toString()
                    chatType = 1
                    unreadCount = 1
                    isSayHi = true
                    sayHiId = it.id
                    when (it.type) {
                        "MOMENT" -> {
                            lastMsgType = 1
                            extra = LinkedHashMap<String, String>().apply {
                                put("raw_type", "1100001")
                                // Missing extension keys or content become empty strings, because
                                // the map holds non-null String values.
                                put("say_hi_feed_id", it.extensions?.get("id") ?: "")
                                put("say_hi_feed_cover_url", it.extensions?.get("thumbUrl") ?: "")
                                put("say_hi_feed_text", it.content ?: "")
                            }
                        }
                        "TEXT" -> {
                            lastMsgType = 1
                            extra = LinkedHashMap<String, String>().apply {
                                put("raw_type", "1000001")
                                put("say_hi_feed_text", it.content ?: "")
                            }
                        }
                        else -> lastMsgType = 2
                    }
                    // For MOMENT and TEXT this adds the flag to the map built above; in the else
                    // branch extra keeps whatever Session2 starts with, and the put is skipped if
                    // that is null.
                    extra?.put("say_hi_vip", it.isPrivileged().toString())
                    lastMsgContent = it.content
                    // The chat partner is whichever side is not the current user, compared as
                    // strings: sender 7, receiver 9 and current user "7" give chatWith "9".
                    if (it.senderId.toString() == AccountManager.getInstance().userId) {
                        chatWith = it.receiverId.toString()
                    } else {
                        chatWith = it.senderId.toString()
                    }
                    lastMsgFr = it.senderId.toString()
                    lastMsgTo = it.receiverId.toString()
                }
                results.value = SayHiSessionItem(localSayHi, false)
            }
        }
    }
}
