/*
 * Turns the result of the feed-details query into list state on FeedDetailsViewModel. On success,
 * the moment in the response becomes one list item. It also becomes a typed FeedMoment stored as
 * the view model's feedItem, and a second moment, built separately, is posted on the default
 * EventBus inside a FeedDataHolder. On failure an empty state is posted. Both paths clear
 * loadEnabled first and write a pages value chosen by whether the load was a refresh.
 */
package app.feed.list

import android.os.Looper
import android.os.Process
import app.graphql.FeedDetailsQuery
import app.data.model.VideoType
import app.feed.upload.createMomentAdapter
import app.feed.cell.BaseFeedItem
import app.feed.model.FeedMoment
import app.feed.model.ImageMoment
import app.feed.model.VideoMoment
import app.feed.model2.FeedDataHolder
import e.n.c.cement.viewmodel.CementState
import app.net.error.ApiCallback
import app.log.ImLogger
import org.greenrobot.eventbus.EventBus

/**
 * Feed detail callback.
 *
 * @property viewModel [FeedDetailsViewModel]
 * @property mRefresh  if is refresh
 */
class FeedDetailsCallback(
    private val viewModel: FeedDetailsViewModel,
    private val mRefresh: Boolean
) : ApiCallback<FeedDetailsQuery.Data>() {

    override fun onSuccess(data: FeedDetailsQuery.Data) {
        // Cleared on every outcome; only the view model's loadMore sets it back to true.
        viewModel.loadEnabled = false

        // Logging sits in its own try, so an exception from the logger is printed and the response
        // is still handled.
        try {
            ImLogger.e(
                "FeedDetailsViewModel", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id, "getFeedDetailsQuery"
            )
        } catch (e: Exception) {
            println("loge:" + e.message)
        }

        val items = mutableListOf<BaseFeedItem>()

        // When momentDetail is null, only loadingState2 changes and no models or pages value is
        // posted. When momentDetail exists but has no olaaMoment fragment, nothing at all is
        // posted.
        if (data.momentDetail == null) {
            viewModel.loadingState2.setValue(false)
        }

        data.momentDetail?.fragments?.olaaMoment?.let {
            val item = createMomentAdapter(it, it.distance, data.relation)
            item.cursor = "user_details"
            // The footer carries the view model's cursor and uid, with an empty subtitle when uid
            // is null.
            item.footer.title = viewModel.cursor
            item.footer.subtitle = viewModel.uid ?: ""

            // Image and video moments get their own model type
            val feed = when (it.momentType) {
                VideoType.COMMON -> ImageMoment()
                VideoType.VIDEO -> VideoMoment()
                else -> FeedMoment()
            }
            FeedMoment.fillFromMoment(feed, it, it.distance, data.relation)
            viewModel.feedItem = feed
            items.add(item)

            // A one-item page. The fourth argument, which the like-list callback fills from
            // hasNextPage, is fixed at false here.
            val state = CementState(
                viewModel.page,
                viewModel.pageSize,
                mRefresh,
                false,
                items
            )

            viewModel.models.setValue(state)

            // A refresh posts 2 and a non-refresh load posts 5, the same pair the like-list
            // callback uses on success.
            if (mRefresh) {
                viewModel.pages.setValue(2)
            } else {
                viewModel.pages.setValue(5)
            }

            // A second moment is built rather than reusing feed, so the object posted on the bus
            // is a different instance from viewModel.feedItem.
            val eventBusData = FeedDataHolder()
            val eventFeed = when (it.momentType) {
                VideoType.COMMON -> ImageMoment()
                VideoType.VIDEO -> VideoMoment()
                else -> FeedMoment()
            }
            FeedMoment.fillFromMoment(eventFeed, it, it.distance, data.relation)
            eventBusData.feedData = eventFeed
            EventBus.getDefault().post(eventBusData)
        }
    }

    override fun onFailure(errorCode: Int, message: String?) {
        viewModel.loadEnabled = false

        try {
            ImLogger.e(
                "FeedDetailsViewModel", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id,
                "getFeedDetailsQuery errorCode: $errorCode message: $message"
            )
        } catch (e: Exception) {
            println("loge:" + e.message)
        }

        // A refresh failure posts 3, otherwise 6.
        if (mRefresh) {
            viewModel.pages.setValue(3)
        } else {
            viewModel.pages.setValue(6)
        }

        // An empty item list is posted with the same refresh flag as the request.
        viewModel.models.setValue(CementState(viewModel.page, viewModel.pageSize, mRefresh, false, mutableListOf<BaseFeedItem>()))
    }
}
