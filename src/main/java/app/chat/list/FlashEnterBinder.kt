/*
 * Handles long presses on session rows, using the whole item view as the target, by opening
 * ChatSessionMenuDialog for the pressed SessionItem's session.
 */
package app.chat.list

import android.view.View
import app.roundcorner.style.ChatSessionMenuDialog
import app.chat.item.SessionItem
import app.chat.item.SessionItem.SessionViewHolder
import app.recycler.items.ListItem
import app.adapter.click.ItemLongClickBinder

class FlashEnterBinder(private val fragment: SessionFragment, mHolder: Class<*>) : ItemLongClickBinder<SessionViewHolder>(mHolder) {
  override fun getTargetView(holder: SessionViewHolder): View {
    return holder.itemView
  }

  override  fun onItemLongClick(view: View, holder: SessionViewHolder, pos: Int, rawModel: ListItem<*>): Boolean {
    val item = rawModel as SessionItem
    // userLiveData or its value may be null when user data has not loaded.
    val userData = item.userLiveData?.value

    // Missing user data, user info or official flag falls back to true.
    val vipAlert = userData?.userInfo?.official ?: true
    ChatSessionMenuDialog.show(fragment.childFragmentManager, item.session, vipAlert)
    return  true;
  }
}
