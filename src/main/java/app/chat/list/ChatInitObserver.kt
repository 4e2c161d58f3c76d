/*
 * Observes a boolean-valued change and, only when it is true, shows the multi panel and hides the
 * emoji panel.
 */
package app.chat.list

import androidx.lifecycle.Observer
import com.zenrodor.colombo.chat.view.ChatActivity

class ChatInitObserver<T>(private val activity: ChatActivity) : Observer<T> {
    override fun onChanged(t: T) {
        if (t as Boolean? == true) {
            activity.showMultiPanel()
            activity.hideEmojiPanel()
        }
    }
}
