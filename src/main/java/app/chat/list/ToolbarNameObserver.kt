/*
 * For each observed ChatEventData that carries user info, stores the user in UserCache under its
 * id and shows the user's name in the chat toolbar. Events without user info change nothing.
 */
package app.chat.list

import androidx.lifecycle.Observer
import app.chat.data.ChatEventData
import app.graphql.ResourceIds
import app.ui.list.UserCache
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.view.OlaaTextView

class ToolbarNameObserver<T>(val activity: ChatActivity) : Observer<T> {

    override fun onChanged(event: T) {
        val userInfo = (event as ChatEventData).userInfo
        if (userInfo != null) {
            UserCache.putCachedUser(userInfo.id, userInfo)
            val name = activity.findCachedViewById(ResourceIds.chat_toolbar_name) as OlaaTextView
            name.text = userInfo.name
        }
    }
}
