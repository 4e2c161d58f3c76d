/*
 * Routes a notification click to a screen based on two string extras. gotoAction names the
 * destination, and gotoParams holds a JSON object with its arguments. Unknown actions do nothing.
 * Any exception thrown while parsing or launching is caught, and the intent is then ignored.
 */
package app.ui.list

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zenrodor.colombo.MainActivity
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.colombo.feed.view.Activity.FeedDetailsActivity
import com.zenrodor.colombo.feed.view.Activity.NotificationActivity
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity
import com.zenrodor.colombo.user.view.UserProfileActivity
import org.json.JSONObject

/**
 * 通知意图处理类
 * 统一处理各种通知点击事件的路由逻辑
 */
object NotificationRouter {

    /**
     * 处理通知中的 extras 参数，决定跳转到哪个页面
     * @param context 上下文
     * @param intent 意图
     */
    @JvmStatic
    fun handleNotificationIntent(context: FragmentActivity, intent: Intent?) {
        if (intent == null) return

        try {
            val bundle = intent.extras ?: return
            val gotoAction = bundle.getString("gotoAction")
            val gotoParams = bundle.getString("gotoParams")

            // Returns when either extra is null or empty. The != false form covers both cases,
            // because a null extra yields null rather than true.
            if (gotoAction?.isEmpty() != false || gotoParams?.isEmpty() != false) return

            // Malformed JSON throws here and ends in the catch block below.
            val extras = JSONObject(gotoParams)

            when (gotoAction) {
                "goto_user_profile" -> {
                    // optString returns an empty string for a missing key, so a screen may be
                    // opened with an empty id.
                    val uid = extras.optString("uid")
                    // The source falls back to "push" when the payload gives none.
                    val source = extras.optString("source", "push")
                    UserProfileActivity.launch(context, uid, source)
                }

                "goto_moment_detail" -> {
                    val momentId = extras.optString("moment_id")
                    val uid = extras.optString("uid")
                    FeedDetailsActivity.start(context, momentId, uid)
                }

                "goto_notification" -> {
                    NotificationActivity.openNotifications(context)
                }

                "goto_chat_activity" -> {
                    val chatUid = extras.optString("chat_uid")
                    ChatActivity.startChat(context, chatUid)
                }

                "goto_main_activity" -> {
                    // 跳转到索引0的tab
                    if (context is MainActivity) {
                        context.selectTab2(0)

                    }
                }

                "goto_sayhi" -> {
                    // The tab actions only work when the router is handed the main screen itself;
                    // from any other activity they are ignored.
                    if (context is MainActivity) {
                        // 切换到 sayhi tab (索引2)
                        context.selectTab2(2)
                        context.postSayHiRefresh()
                    }
                }

                "goto_flash_chat_start_match" -> {
                    FlashSessionActivity.start(context, true, "app_push")
                }

                "goto_flash_chat" -> {
                    val chatUid = extras.optString("chat_uid")
                    ChatActivity.startVallaRia(context, chatUid)
                }
            }
        } catch (e: Exception) {

        }
    }
}
