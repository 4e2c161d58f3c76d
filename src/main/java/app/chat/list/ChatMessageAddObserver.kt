/*
 * Adds one incoming chat list item to the ChatActivity adapter while keeping time dividers and a
 * trailing placeholder in order. On each change it logs, drops a trailing PlaceholderItem when
 * placeholders are enabled, and puts a TimeItem before a message when the list is empty or the gap
 * since the last message exceeds ten minutes. It then appends the item unless a message with the
 * same id is already present. Finally it either re-adds a placeholder or scrolls to bottom, and
 * posts ChatScrollRunnable to report the visible range.
 */
package app.chat.list

import android.os.Looper
import android.os.Process
import android.util.Log
import androidx.lifecycle.Observer
import app.graphql.ResourceIds
import app.chat.message.item.BaseMessageItem
import app.chat.message.item.PlaceholderItem
import app.chat.message.item.TimeItem
import app.recycler.items.ListItem
import app.log.ImLogger
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.framework.ui.LoadMoreRecyclerView

class ChatMessageAddObserver(val activity: ChatActivity) : Observer<ListItem<*>> {
  override fun onChanged(listItem: ListItem<*>) {
    try {
      // Logging errors are caught so they never stop the list update.
      ImLogger.info("imChatList", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "addLiveData")
    } catch (e: Exception) {
      Log.e("FirebaseLog", "logi:" + e.message)
    }
    // The placeholder is taken off first so the new item and any TimeItem land before it; it is
    // added back below.
    if (activity.chatViewModel.isPlaceholderEnabled()) {
      if (activity.adapter.models.size > 0) {
        if (activity.adapter.models[activity.adapter.models.size - 1] is PlaceholderItem) {
          activity.adapter.models.removeAt(activity.adapter.models.size - 1)
        }
      }
    }
    val isMessage = listItem is BaseMessageItem
    if (isMessage) {
      // An empty list always starts with a TimeItem carrying the first message's time.
      if (activity.adapter.models.size == 0) {
        activity.adapter.addModels(listOf(TimeItem((listItem as BaseMessageItem).message.time)))
      } else {
        val last = activity.adapter.models[activity.adapter.models.size - 1] as ListItem<*>
        // When the last model is not a message, such as a TimeItem, no divider is added.
        if (last is BaseMessageItem) {
          // Insert a time divider when two messages are more than ten minutes apart
          if ((listItem as BaseMessageItem).message.time - (last as BaseMessageItem).message.time > 600000) {
            // For example, times 1,000,000 and 1,600,001 differ by 600,001 and get a divider; a
            // gap of exactly 600,000 does not.
            activity.adapter.addModels(listOf(TimeItem((listItem as BaseMessageItem).message.time)))
          }
        }
      }
    }
    // A message whose id already exists is not added again; non-message items are never treated as
    // duplicates.
    var had = false
    val each = activity.adapter.models
    for (thisItem in each) {
      if (thisItem is BaseMessageItem) {
        if (isMessage) {
          if ((thisItem as BaseMessageItem).message.id == (listItem as BaseMessageItem).message.id) {
            had = true
          }
        }
      }
    }
    if (!had) activity.adapter.addModels(listOf(listItem))
    // Chat uid "10002" never gets a placeholder and scrolls to bottom instead.
    if (activity.chatViewModel.isPlaceholderEnabled() && activity.chatViewModel.chatUid != "10002") {
      activity.adapter.addModel(PlaceholderItem())
    } else {
      activity.scrollToBottom()
    }
    val recyclerView = activity.findCachedViewById(ResourceIds.chat_content_list) as LoadMoreRecyclerView
    recyclerView.post(ChatScrollRunnable(this))
  }
}
