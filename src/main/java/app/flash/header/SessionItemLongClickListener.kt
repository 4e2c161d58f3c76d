/*
 * Opens the session menu dialog when a flash session row is long-pressed. The whole row is the
 * target view, and the dialog gets the item's imSession with the flag set to false.
 */
package app.flash.header

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.ItemLongClickBinder
import app.roundcorner.style.FlashSessionMenuDialog
import app.recycler.items.ListItem
import com.zenrodor.colombo.vallaria.view.FlashSessionActivity

internal class SessionItemLongClickListener(
        private val activity: FlashSessionActivity,
        holderClass: Class<out RecyclerView.ViewHolder>,
) :
        ItemLongClickBinder<FlashSessionItem.FlashSessionHolder>(holderClass) {
    override fun getTargetView(holder: FlashSessionItem.FlashSessionHolder): View {
        return holder.itemView
    }

    override fun onItemLongClick(
            v: View,
            holder: FlashSessionItem.FlashSessionHolder,
            position: Int,
            item: ListItem<*>,
    ): Boolean {
        val flashSession = item as FlashSessionItem
        FlashSessionMenuDialog.show(activity.supportFragmentManager, flashSession.imSession, false)
        // Returning true marks the long press as handled.
        return true
    }
}
