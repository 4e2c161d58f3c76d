/*
 * Applies a ChatEventData update to the chat screen's toolbar and input area. When user info is
 * present, it caches the user, sets the toolbar name and chooses the input visibility from the
 * view model's lock state. The distance row is decided separately from user info. The VIP view is
 * set last from the same user info.
 */
package app.chat.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.chat.data.ChatEventData
import app.ui.list.UserCache
import app.context.AppContextHolder
import app.util.StringUtils
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.view.OlaaTextView
import sg.olaa.chat.R

class ChatStateObserver<T>(private val activity: ChatActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // Unchecked cast: an observed value of another type, or null, throws here.
        val chatUiData = t as ChatEventData
        val userInfo = chatUiData.userInfo
        if (userInfo != null) {
            UserCache.putCachedUser(userInfo.id, userInfo)
            // In self mode the toolbar shows a gendered string resource instead of the user's own
            // name.
            if (activity.chatViewModel.isSelfMode) {
                activity.findViewById<OlaaTextView>(R.id.chat_toolbar_name)!!.text = AppContextHolder.context.getString(if (userInfo.isFemale) R.string.flash_female_name else R.string.flash_male_name)
            } else {
                activity.findViewById<OlaaTextView>(R.id.chat_toolbar_name)!!.text = userInfo.name
            }
            if (activity.chatViewModel.isInputLocked) {
                // While input is locked, only the chat uid "10002" keeps the input container
                // visible, with the voice button hidden and the input state refreshed. Every other
                // locked chat hides the whole container.
                if (activity.chatViewModel.chatUid == "10002") {
                    activity.findViewById<LinearLayout>(R.id.chat_input_container)!!.visibility = View.VISIBLE
                    activity.findViewById<ImageView>(R.id.chat_voice_btn)!!.visibility = View.GONE
                    activity.chatViewModel.refreshInputState()
                } else {
                    activity.findViewById<LinearLayout>(R.id.chat_input_container)!!.visibility = View.GONE
                }
            } else {
                activity.findViewById<ImageView>(R.id.chat_voice_btn)!!.visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.chat_input_container)!!.visibility = View.VISIBLE
            }
        }
        // The distance row is hidden when the text is empty or input is locked, even if a distance
        // is known.
        if (StringUtils.isEmpty(chatUiData.distanceText) || activity.chatViewModel.isInputLocked) {
            activity.findViewById<LinearLayout>(R.id.chat_session_distance_container)!!.visibility = View.GONE
        } else {
            activity.findViewById<LinearLayout>(R.id.chat_session_distance_container)!!.visibility = View.VISIBLE
            activity.findViewById<OlaaTextView>(R.id.chat_toolbar_distance)!!.text = chatUiData.distanceText
            // An exact match on "> 100km" hides only the icon; the distance text itself stays
            // visible.
            if ("> 100km" == chatUiData.distanceText) {
                activity.findViewById<ImageView>(R.id.chat_distance_icon)!!.visibility = View.GONE
            } else {
                activity.findViewById<ImageView>(R.id.chat_distance_icon)!!.visibility = View.VISIBLE
            }
        }

        // Runs even without user info, in which case the VIP view is hidden.
        activity.setVipViewVisible(userInfo != null && userInfo.vip)
    }
}
