package app.graphql

import androidx.lifecycle.Observer
import com.zenrodor.colombo.MainActivity
import lib.social.client.social.UnreadGreetCounter

/** A new unread count refreshes the say-hi dot of the main page. */
class UnreadBadgeObserver(private val activity: MainActivity) : Observer<Int> {
    override fun onChanged(count: Int?) {
        UnreadGreetCounter.count = count ?: 0
        activity.updateSayHiRedDot()
    }
}
