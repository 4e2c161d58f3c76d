package chat.message.view

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

object ChatViewModelHolder {
    @JvmStatic
    var viewModel: ViewModel? = null

    /** The chat-list screen now open (set in its onCreate, cleared in its onDestroy). */
    @JvmStatic
    var activity: FragmentActivity? = null

    @JvmStatic
    fun attach(activity: FragmentActivity?) {
        this.activity = activity
    }
}
