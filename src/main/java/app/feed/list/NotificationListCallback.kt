/*
 * Turns the notification response into LikeNotifyItem rows for NotificationViewModel, keeping only
 * LIKE notices. On success it stores the next cursor, publishes a CementState, sets pages to 2
 * after a refresh or 5 otherwise, and posts a NoopMarker on the default EventBus; on failure it
 * only sets pages to 3 or 6.
 */
package app.feed.list

import android.os.Looper
import android.os.Process
import app.graphql.NotificationListQuery as GetNotificationListQuery
import app.chat.binder.formatDistance
import app.data.model.ReactionType
import app.feed.upload.FeedTimeFormatter
import app.feed.cell.LikeNotifyItem
import app.recycler.items.ListItem
import app.feed.model.FeedDraft
import app.feed.model2.NoopMarker
import com.zenrodor.framework.domain.User
import e.n.c.cement.viewmodel.CementState
import app.net.error.ApiCallback
import app.log.ImLogger
import org.greenrobot.eventbus.EventBus

class NotificationListCallback(val viewModel: NotificationViewModel, val refresh: Boolean) : ApiCallback<GetNotificationListQuery.Data>() {
        override fun onFailure(errorCode: Int, message: String?) {
            loge("GetNotificationListQuery errorCode: $errorCode message: $message")
            if (refresh) viewModel.pages.value = 3 else viewModel.pages.value = 6
        }

        override fun onSuccess(data: GetNotificationListQuery.Data) {
            loge("GetNotificationListQuery size:" + data.noticeList?.nodes?.size)

            val cells = mutableListOf<ListItem<*>>()

            data.noticeList?.nodes?.forEach {
                // Notices of any other type produce no row, so a page can yield fewer rows than
                // nodes.
                if (it.noticeType == ReactionType.LIKE) {
                    val draft = FeedDraft()
                    draft.distance = it.distance
                    draft.note = formatDistance(draft.distance)
                    // The age is measured against the notice's own currentTime rather than the
                    // device clock.
                    draft.remark = FeedTimeFormatter.formatRelativeTime(it.likedAt.toLong(), it.currentTime.toLong())
                    draft.user = User.convert2User(it.user.fragments.userFragment)
                    // The draft's fields are filled as they stand: nickname carries momentId,
                    // avatarUrl momentImage, location message and source momentStatus.
                    draft.nickname = it.momentId
                    draft.avatarUrl = it.momentImage
                    draft.location = it.message
                    draft.source = it.momentStatus
                    cells.add(LikeNotifyItem(draft))
                }
            }

            val hasMore = data.noticeList?.pageInfo?.hasNextPage ?: false
            logd("loadData remain ${data.noticeList?.pageInfo?.hasNextPage}")

            // the cursor is updated first; "0" means there is no next page to load
            viewModel.cursor = data.noticeList?.pageInfo?.endCursor ?: "0"
            // With hasNextPage false, or a null endCursor leaving cursor at "0", the has-more
            // argument is false.
            viewModel.models.value = CementState(viewModel.page, viewModel.pageSize, refresh, hasMore && "0" != viewModel.cursor, cells)
            val toRefreshing = refresh
            if (toRefreshing) viewModel.pages.value = 2 else viewModel.pages.value = 5

            // Posted after every successful load, refresh or not, and only once the state above is
            // published; failures post nothing.
            EventBus.getDefault().post(NoopMarker())
        }

        // Error log tagged with the process and thread ids
        private fun loge(message: String) {
            // An Exception from ImLogger is caught and printed to stdout, so a logging failure
            // does not break the callback.
            try {
                ImLogger.error("FeedNotifyViewModel", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
            } catch (e: Exception) {
                println("loge:${e.message}")
            }
        }

        // Debug log tagged with the process and thread ids
        private fun logd(message: String) {
            // Same fallback as loge.
            try {
                ImLogger.debug("FeedNotifyViewModel", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
            } catch (e: Exception) {
                println("logd:${e.message}")
            }
        }
    }
