/*
 * Provides one shared creator, CREATOR, which wraps a given view in a TimeHolder for TimeItem.
 */
package app.chat.message.item

import android.view.View
import app.recycler.items.ViewHolderFactory

internal class TimeHolderCreator : ViewHolderFactory.ViewHolderCreator<TimeItem.TimeHolder> {

    override fun createViewHolder(view: View): TimeItem.TimeHolder {
        return TimeItem.TimeHolder(view)
    }

    companion object {
        @JvmStatic
        val CREATOR = TimeHolderCreator()
    }
}
