/*
 * Reacts to the chat list's retry callback by logging, resetting the view model's loading flag and
 * querying more messages; onLoadMore does nothing.
 */
package app.chat.list

import android.os.Looper
import android.os.Process
import android.util.Log
import app.log.ImLogger
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.framework.ui.LoadMoreRecyclerView

class LoadMoreListener(private val activity: ChatActivity) : LoadMoreRecyclerView.OnLoadMoreListener {
  override fun onLoadMore() {
  }

  override fun onRetry() {
    try {
      // Logging errors are caught so the retry still goes ahead.
      ImLogger.debug("imChatList", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "loadMore")
    } catch (e: Exception) {
      Log.e("FirebaseLog", "logd:" + e.message)
    }
    // The flag is reset before queryMoreMessage is called.
    activity.chatViewModel.isLoading = false
    activity.chatViewModel.queryMoreMessage()
  }
}
