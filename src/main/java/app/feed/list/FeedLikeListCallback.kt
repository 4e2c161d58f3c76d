/*
 * Turns one page of the users-who-liked-a-post query into LikeUserItem rows for
 * FeedLikeListViewModel. An edge yields a row when it is a MomentActionEdge with a user node and a
 * likedAt time. Users whose relation is GREETED_BY are gathered so the view model can fetch their
 * greetings. The callback then stores the page's endCursor and posts the total count, the rows and
 * a pages value. Failures post only a pages value.
 */
package app.feed.list

import android.os.Looper
import android.os.Process
import app.graphql.UsersWhoLikedPostQuery as GetFeedLikeListQuery
import app.data.model.RelationState
import app.feed.like.LikeUserItem
import app.feed.model.FeedUser
import e.n.c.cement.viewmodel.CementState
import app.net.error.ApiCallback
import app.log.ImLogger

/**
 * Like list callback.
 *
 * @param viewModel [FeedLikeListViewModel]
 * @param mRefresh  refresh or not
 */
class FeedLikeListCallback(
    private val viewModel: FeedLikeListViewModel,
    private val mRefresh: Boolean
) : ApiCallback<GetFeedLikeListQuery.Data>() {

    override fun onSuccess(data: GetFeedLikeListQuery.Data) {
        val items = mutableListOf<LikeUserItem>()
        val greetingUserIds = mutableListOf<String>()

        data.usersWhoLikedPost.edges?.forEach { edge ->
            if (edge is GetFeedLikeListQuery.MomentActionEdge) {
                when (edge.node) {
                    is GetFeedLikeListQuery.AsUser -> {
                        // The momentUser fragment is asserted non-null, so a user node without it
                        // throws.
                        val momentUser = (edge.node as GetFeedLikeListQuery.AsUser).fragments.momentUser!!
                        val user = FeedUser.fromQueryUser(momentUser)
                        // A missing relation is shown as STRANGER, and an edge with no likedAt
                        // adds no row.
                        edge.likedAt?.let { items.add(LikeUserItem(user, it, edge.distance, edge.relation ?: RelationState.STRANGER)) }

                        // This check sits outside the likedAt let, so a greeted-by user is
                        // collected even when no row was added.
                        if (edge.relation == RelationState.GREETED_BY) {
                            greetingUserIds.add((edge.node as GetFeedLikeListQuery.AsUser).fragments.momentUser!!.id)
                        }
                    }
                    else -> Unit
                }
            }
        }

        // A refresh starts with an empty greetings map
        if (mRefresh) {
            // Reset before fetchGreetings, so greetings fetched after a refresh merge into a new
            // map instead of the previous entries.
            viewModel.greetings = mutableMapOf()
        }

        viewModel.fetchGreetings(greetingUserIds)
        val hasMore = data.usersWhoLikedPost.pageInfo.hasNextPage
        // The total like count, independent of how many rows this page added.
        viewModel.statusLiveData.setValue(data.usersWhoLikedPost.totalCount)

        try {
            ImLogger.d(
                "imBlack", "", "", 0, Process.myPid(),
                Thread.currentThread().id, Looper.getMainLooper().thread.id,
                "loadData remain ${data.usersWhoLikedPost.pageInfo.hasNextPage}"
            )
        } catch (e: Exception) {
            println("logd:" + e.message)
        }

        // Saved for the next non-refresh setLoading, which sends it as the after argument.
        viewModel.cursor = data.usersWhoLikedPost.pageInfo.endCursor

        // More pages are reported only when an end cursor exists. For example, hasNextPage true
        // with a null endCursor gives false.
        val state = CementState(
            viewModel.page,
            viewModel.pageSize,
            mRefresh,
            if (viewModel.cursor == null) false else hasMore,
            items
        )
        viewModel.models.setValue(state)

        if (mRefresh) {
            viewModel.pages.setValue(2)
        } else {
            viewModel.pages.setValue(5)
        }
    }

    override fun onFailure(errorCode: Int, message: String?) {
        // A refresh failure posts 3, a later page 6.
        if (mRefresh) {
            viewModel.pages.setValue(3)
        } else {
            viewModel.pages.setValue(6)
        }
    }
}
