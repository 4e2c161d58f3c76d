/*
 * Wires up the say-hi entrance row in the session list. The container is the only registered click
 * view. A tap on it logs a "sayhi.entrance" analytics event and opens SayHiActivity with false.
 */
package app.chat.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapter.click.ItemClickBinder
import app.analytics.AnalyticsTracker
import app.chat.item.SayHiEntranceItem.SayHiEntranceHolder
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.chat.view.SayHiActivity

class SayHiEntryBinder(
    private val fragment: SessionFragment,
    clazz: Class<*>
) : ItemClickBinder<ItemViewHolder>(clazz) {

    override fun onItemClick(view: View, vh: ItemViewHolder, position: Int, data: ListItem<*>) {
        val holder = vh as SayHiEntranceHolder
        // The tapped view is compared by identity with the one registered view.
        if (view === holder.sayHiContainer) {
            val params = Bundle()
            params.putString("page", "chat.list")
            params.putString("action", "sayhi.entrance")
            MDLog.e("FirebaseLog", "event:click params: $params", null)
            AnalyticsTracker.analytics?.logEvent("click", params)
            // The event is logged before this check, so a tap while the fragment is detached is
            // still counted but opens nothing. The context is cast to FragmentActivity.
            val ctx = fragment.getContext() ?: return
            SayHiActivity.start(ctx as FragmentActivity, false)
        }
    }

    override fun getClickableViews(vh: ItemViewHolder): MutableList<View> {
        val holder = vh as SayHiEntranceHolder
        return e.q.a.c.e.d_2.c<View>(holder.sayHiContainer)
    }
}
