/*
 * Applies a page of chat history from ChatListResult to the ChatActivity adapter. A refresh
 * replaces all models and sets stack-from-end by page size; any other page is added and the list
 * is scrolled by the page size from the first fully visible item. ScrollCheckRunnable is then
 * posted to report the visible range, and a refresh also scrolls to bottom.
 */
package app.chat.list

import android.os.Looper
import android.os.Process
import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.graphql.ResourceIds
import app.chat.data.ChatListResult
import app.log.ImLogger
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.framework.ui.LoadMoreRecyclerView

class ChatMessageObserver(val activity: ChatActivity) : Observer<ChatListResult> {
  override fun onChanged(result: ChatListResult) {
    // hasMore is set first so updateModels below reads the new value through adapter.hasMore.
    activity.adapter.setHasMore(result.hasMore)
    val logd = "initLiveData hasMore:" + result.hasMore
    try {
      ImLogger.debug("imChatList", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, logd)
    } catch (e: Exception) {
      Log.e("FirebaseLog", "logd:" + e.message)
    }
    if (result.isRefresh) {
      val messageList = activity.findCachedViewById(ResourceIds.chat_content_list) as LoadMoreRecyclerView
      val layoutManager = messageList.layoutManager as LinearLayoutManager
      // setStackFromEnd() is called only when getStackFromEnd() differs from whether the refresh holds 15 or more models.
      if (layoutManager.getStackFromEnd() != (result.models.size >= 15)) {
        // For example, 14 models turn stacking off and 15 turn it on.
        layoutManager.setStackFromEnd(result.models.size >= 15)
      }
      messageList.layoutManager = layoutManager
      activity.adapter.updateModels(result.models, activity.adapter.hasMore)

    } else {
      activity.adapter.addModels(result.models)
      val messageList = activity.findCachedViewById(ResourceIds.chat_content_list) as LoadMoreRecyclerView
      val layoutManager = messageList.layoutManager as LinearLayoutManager
      // scrollToPositionWithOffset() gets findFirstCompletelyVisibleItemPosition() plus the number of added models, e.g. 2 and 20 models gives 22.
      val first = layoutManager.findFirstCompletelyVisibleItemPosition()
      try {
        // Scroll errors are logged to MDLog rather than thrown.
        layoutManager.scrollToPositionWithOffset(first + result.models.size, 0)
      } catch (e: java.lang.Exception) {
        MDLog.printErrStackTrace("imChatList", e)
      }
    }
    val recyclerView = activity.findCachedViewById(ResourceIds.chat_content_list) as LoadMoreRecyclerView
    recyclerView.post(ScrollCheckRunnable(this))
    if (result.isRefresh) {
      // This runs synchronously, before the posted ScrollCheckRunnable.
      activity.scrollToBottom()
    }
  }

}
