/*
 * Turns one page of GetSayHisQuery greetings into SayHiSessionItem entries and records the page's
 * end cursor in the view model for the next request. It then posts a CementState to models. pages
 * receives 2 or 5 on success and 3 or 6 on failure, taking the first of each pair when isRefresh
 * is true.
 */
package app.sayhi

import android.os.Looper
import android.os.Process
import app.chat.binder.GreetHelper
import app.chat.item.SayHiSessionItem
import app.util.LogHelper
import app.graphql.GetSayHisQuery
import app.log.ImLogger
import app.net.error.ApiCallback
import e.n.c.cement.viewmodel.CementState

class LoadSayHiListCallback(private val viewModel: SayHiViewModel, private val isRefresh: Boolean, private val forceReload: Boolean) : ApiCallback<GetSayHisQuery.Data>() {
    override fun onSuccess(data: GetSayHisQuery.Data) {
        try {
            ImLogger.debug("SayHiList", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "loadData size ${data.greetings.edges?.size}")
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("logd:"))
        }
        val sessionItems: MutableList<SayHiSessionItem> = ArrayList()
        // Null edges yield an empty item list, and a state is still posted.
        data.greetings.edges?.forEach {
            val fragments = it.node.fragments
            val greeting = fragments.greeting
            val message = GreetHelper.toSessionMessage(greeting)
            sessionItems.add(SayHiSessionItem(message, forceReload)) // 消息转换
        }
        val hasPre = data.greetings.pageInfo.hasNextPage
        try {
            ImLogger.debug("SayHiList", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "loadData remain ${data.greetings.pageInfo.hasNextPage}")
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("logd:"))
        }
        // A null endCursor becomes "0", the same value loadSayHiList uses to start again from the
        // first page.
        viewModel.cursor = if (data.greetings.pageInfo.endCursor == null) "0" else data.greetings.pageInfo.endCursor
        // With cursor "0" no further page is offered. For example, a null endCursor with
        // hasNextPage true gives hasPrePage false.
        val hasPrePage = if ("0" == viewModel.cursor) false else hasPre
        val state = CementState(viewModel.page, viewModel.pageSize, isRefresh, hasPrePage, sessionItems)
        viewModel.models.setValue(state)
        if (isRefresh) {
            viewModel.pages.setValue(2)
        } else {
            viewModel.pages.setValue(5)
        }
    }

    /**
     * Failure leaves cursor and models untouched, and only the pages value changes.
     */
    override fun onFailure(errorCode: Int, message: String?) {
        if (isRefresh) {
            viewModel.pages.setValue(3)
        } else {
            viewModel.pages.setValue(6)
        }
    }
}
