/*
 * Turns a page of visitor-list results into list items and pushes them into VisitorViewModel. It
 * publishes the page's totals, then builds the items. It starts the greetings query for visitors
 * who greeted the user, then stores the next cursor. Last it emits the page state and a status
 * code in pages.
 */
package app.visitor.presenter

import android.os.Looper
import android.os.Process
import app.data.model.RelationState
import app.graphql.GetVisitorListQuery
import app.net.error.ApiCallback
import app.recycler.items.ListItem
import app.visitor.item.VagueVisitorItem
import app.visitor.item.VisitorItem
import com.zenrodor.framework.domain.User
import e.n.c.cement.viewmodel.CementState
import app.log.ImLogger
import app.util.LogHelper

class VisitorLoadCallback(
    val viewModel: VisitorViewModel,
    val isRefresh: Boolean
) : ApiCallback<GetVisitorListQuery.Data>() {

    override fun onSuccess(data: GetVisitorListQuery.Data) {
        val list = ArrayList<ListItem<*>>()
        val userList = ArrayList<String>() // ids of GREETED_BY visitors, for the greetings query
        // showUnlock and visibleCount are published before the loop. They also decide which rows
        // are full and which are blurred.
        val hasMore = data.profileVisitors.showUnlock
        viewModel.hasMoreLive.value = hasMore
        val count = data.profileVisitors.visibleCount
        viewModel.countLive.value = count
        val visitors = data.profileVisitors.edges()
        visitors?.forEachIndexed { index, visitor ->
            val user =
                User.convert2User(visitor.node.fragments.olaaUser)
            user.distance = visitor.distance
            val time: String = visitor.visitedAt
            val relation: RelationState = visitor.relation
            // with hasMore set, only the first `count` visitors are shown in full
            if (hasMore) {
                if (index < count) {
                    list.add(VisitorItem(user, time, relation))
                } else {
                    list.add(VagueVisitorItem(user, time, relation))
                }
            } else {
                list.add(VisitorItem(user, time, relation))
            }

            if (visitor.relation == RelationState.GREETED_BY) {
                val id: String = visitor.node.fragments.olaaUser.id
                userList.add(id)
            }
        }

        // A refresh replaces the cache with an empty map before the new greetings arrive.
        // GreetingMapCallback then putAlls into it, so entries from earlier pages are dropped.
        if (isRefresh) {
            viewModel.greetingMap = LinkedHashMap()
        }
        viewModel.fetchGreetingMap(userList)

        val remain = data.profileVisitors.pageInfo.hasNextPage()
        val logStr =
            LogHelper.newBuilder("loadData remain ").append(data.profileVisitors.pageInfo.hasNextPage()).toString()
        // Logging errors are caught and logged, so the cursor and list updates below still run.
        try {
            ImLogger.instance.log(
                "imBlack",
                "",
                "",
                0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                logStr
            )
        } catch (e: Exception) {
            LogHelper.log(e, LogHelper.newBuilder("logd:"))
        }

        viewModel.cursor = data.profileVisitors.pageInfo.endCursor
        // Another page is reported only when the server says so and also returned an endCursor.
        val hasNextPage = viewModel.cursor != null && remain
        viewModel.models.value = CementState(
            viewModel.page,
            viewModel.pageSize,
            isRefresh,
            hasNextPage,
            list
        )
        // Success reports 2 after a refresh and 5 after a load-more. Failure below reports 3 and
        // 6, and setLoading reports 1 and 4 when loading starts.
        if (isRefresh) {
            viewModel.pages.value = 2
        } else {
            viewModel.pages.value = 5
        }
    }

    override fun onFailure(errorCode: Int, e: String?) {
        if (isRefresh) {
            viewModel.pages.value = 3
        } else {
            viewModel.pages.value = 6
        }
    }
}
