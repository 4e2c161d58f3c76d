/*
 * Turns a nearby-feed query response into list items for NearbyViewModel and pushes them into its
 * LiveData fields. On success it walks each edge and builds user cells or recommendation cards. It
 * skips user ids already loaded, preloads first photos, then updates the cursor and posts a
 * CementState. The refresh flag decides whether the id set and the item list are reset or added
 * to. Failures only post a page code and, on refresh, an empty userIds list.
 */
package app.feed

import android.os.Bundle
import app.graphql.FeedQuery
import app.analytics.AnalyticsTracker
import e.n.c.cement.viewmodel.CementState
import app.logger.LogcatLogger
import app.model.UserProfile
import app.nearby.ui.NearbyCellItem
import app.nearby.ui.RecommendVallaRiaModel
import app.net.error.ApiCallback
import app.recycler.items.ListItem
import com.galravan.mdlog.MDLog
import c.AppContext
import base.util.ToastUtils
import image.loader.ImageLoader
import image.request.ImageRequestBuilder

class NearbyFeedCallback(val viewModel: NearbyViewModel, val refresh: Boolean) : ApiCallback<FeedQuery.Data>() {
    override fun onSuccess(data: FeedQuery.Data) {
        val models = mutableListOf<ListItem<*>>()
        val feed = data.feed
        val edges = feed.edges
        val pageInfo = feed.pageInfo

        val newUserIds = mutableListOf<String>()
        // A null or empty edge list is sent as an analytics event, both to the debug log and to
        // Firebase when its instance is present. Processing still goes on, so the cursor and state
        // are posted anyway.
        val isEmpty = edges.isNullOrEmpty()
        if (isEmpty) {
            val bundle = Bundle().apply {
                putString("page", "explore.ForYou")
                putString("action", "feed.empty")
            }
            MDLog.e("FirebaseLog", "event:" + "olaa_exp" + " params: " + bundle, null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("olaa_exp", bundle)
        }
        (viewModel.log as LogcatLogger).logInfo("realLoadData edges size:" + edges?.size)
        edges?.let {
            // Clearing on refresh limits duplicate detection to one refresh and the pages loaded
            // after it. Without this, every user returned by a new refresh would count as a repeat
            // and be dropped.
            if (refresh) {
                viewModel.loadedIds.clear()
            }
            for (edge in it) {
                if (edge is FeedQuery.AsUserFeedEdge) {
                    val node = edge.node ?: continue
                    if (node is FeedQuery.AsUser) {
                        val nearbyUser = node.fragments.nearbyUser ?: continue
                        val user = UserProfile.fromQueryUser(nearbyUser)
                        user.distance = edge.distance
                        edge.relation?.also {
                            user.type = it
                        }
                        edge.address?.also {
                            user.address = it
                        }
                        // A user id already in loadedIds is toasted and skipped, so each user
                        // appears at most once in the list.
                        if (viewModel.loadedIds.contains(user.id)) {
                            ToastUtils.show("服务端返回数据重复了！！！！")
                            continue
                        }
                        viewModel.loadedIds.add(user.id)
                        val item = NearbyCellItem(user)
                        item.channel = viewModel.sessionId
                        models.add(item)

                        // Only the first photo is preloaded, and only when it has a middleUrl; a
                        // null or empty photo list preloads nothing.
                        val photo = user.photos?.let { it ->
                            if (it.isNotEmpty()) {
                                it[0]
                            } else {
                                null
                            }
                        }
                        photo?.let {
                            it.middleUrl?.let { url ->
                                val context = AppContext.getContext()
                                val builder = ImageLoader.with(context) as ImageRequestBuilder
                                builder.setModel(url)
                                builder.preload()
                            }
                        }
                        // On refresh the avatar value of each added user is gathered for userIds;
                        // load-more pages leave userIds untouched.
                        if (refresh) {
                            newUserIds.add(user.avatar)
                        }
                    }
                } else if (edge is FeedQuery.AsVallaRiaCardFeedEdge) {
                    val cardNode = edge.node
                    if (cardNode is FeedQuery.AsVallaRiaCard) {
                        val material = cardNode.material
                        // Cards with no material are dropped. Otherwise only the first material
                        // entry supplies the user and the distance, and a null desc becomes an
                        // empty string.
                        if (material.isNullOrEmpty()) {
                            continue
                        }
                        val materialItem = material[0]
                        val distance = materialItem.distance
                        val nearbyUser = materialItem.user.fragments.nearbyUser
                        val user = UserProfile.fromQueryUser(nearbyUser)
                        models.add(RecommendVallaRiaModel(user, cardNode.desc
                                ?: "", distance, viewModel.sessionId))
                    }
                }
            }
        }
        if (refresh) {
            viewModel.userIds.setValue(newUserIds)
        }
        // A null or empty endCursor keeps the previous cursor. With "20" stored, an empty reply
        // leaves "20", while "40" replaces it.
        viewModel.endCursor = pageInfo.endCursor?.let {
            if (it.isNotEmpty()) it else viewModel.endCursor
        } ?: viewModel.endCursor
        (viewModel.log as LogcatLogger).logInfo("realLoadData endCursor:" + viewModel.endCursor)
        (viewModel.log as LogcatLogger).logInfo("realLoadData hasNextPage:" + pageInfo.hasNextPage)
        // models holds only this page's items, while items below holds the whole list: replaced on
        // refresh and appended to otherwise.
        viewModel.models.setValue(CementState(viewModel.page, viewModel.pageSize, refresh, pageInfo.hasNextPage, models))
        if (refresh) {
            // Resetting startTime restarts the fifteen-minute window that refreshIfStale checks.
            viewModel.startTime = System.currentTimeMillis()
            viewModel.items.clear()
            viewModel.items.addAll(models)
            // Refresh success posts page code 2 and load-more success posts 5, alongside the 3 and
            // 6 that onFailure posts.
            viewModel.pages.setValue(2)
        } else {
            viewModel.items.addAll(models)
            viewModel.pages.setValue(5)
        }
    }

    override fun onFailure(code: Int, message: String?) {
        if (refresh) {
            viewModel.pages.setValue(3)
            viewModel.userIds.setValue(mutableListOf())
        } else {
            viewModel.pages.setValue(6)
        }
    }
}
