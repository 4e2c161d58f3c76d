/*
 * Maps an observed integer onto the loading controls of the chat content list: 4 starts loading, 5
 * finishes it and 6 stops it. Any other value, including null, leaves the list untouched.
 */
package app.chat.list

import androidx.lifecycle.Observer
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import sg.olaa.chat.R

class ChatListStateObserver<T>(private val activity: ChatActivity) : Observer<T> {
    override fun onChanged(t: T) {
        when (t as Int?) {
            4 -> {
                activity.findViewById<LoadMoreRecyclerView>(R.id.chat_content_list)!!.startLoading()
            }
            5 -> {
                activity.findViewById<LoadMoreRecyclerView>(R.id.chat_content_list)!!.finishLoading()
            }
            6 -> {
                activity.findViewById<LoadMoreRecyclerView>(R.id.chat_content_list)!!.stopLoading()
            }
        }
    }
}
