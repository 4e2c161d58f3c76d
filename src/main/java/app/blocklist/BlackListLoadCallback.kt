/*
 * Turns a blocked-users page response into list state for BlackListViewModel. Each edge becomes a
 * BlackUserItem, the end cursor is stored for the next request, and a CementState carrying the
 * refresh flag is posted to models. The refresh flag given at construction also decides which code
 * is written to pages on success or failure.
 */
package app.blocklist

import android.os.Looper
import android.os.Process
import app.util.LogHelper
import app.graphql.BlockListQuery
import app.bridge.OlaaUser
import app.net.error.ApiCallback
import e.n.c.cement.viewmodel.CementState
import app.log.ImLogger
import java.math.BigDecimal

class BlackListLoadCallback(
    private val mViewModel: BlackListViewModel,
    private val refresh: Boolean
) : ApiCallback<BlockListQuery.Data>() {
    override fun onSuccess(data: BlockListQuery.Data) {
        data.let { resp ->
            val sizeMessage = "loadData size ${resp.blockedUsers.edges()?.size}"
            // Each log call is wrapped, so a logging exception is reported through LogHelper and
            // never stops the page from being processed.
            try {
                ImLogger.debug(
                    "imBlack", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, sizeMessage
                )
            } catch (ex: Exception) {
                LogHelper.logException(ex, StringBuilder("logd:"))
            }
            val items = mutableListOf<BlackUserItem>()
            // A null edges list leaves items empty, and the state is still posted.
            resp.blockedUsers.edges()?.forEach { edge ->
                val user: OlaaUser = edge.node.fragments.userProfile
                items.add(BlackUserItem(user, edge.blockTime as BigDecimal))
            }
            val hasNext = resp.blockedUsers.pageInfo.hasNextPage
            val remainMessage = "loadData remain ${resp.blockedUsers.pageInfo.hasNextPage}"
            try {
                ImLogger.debug(
                    "imBlack", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, remainMessage
                )
            } catch (ex: Exception) {
                LogHelper.logException(ex, StringBuilder("logd:"))
            }
            mViewModel.cursor = resp.blockedUsers.pageInfo.endCursor
            // hasMore is true only when there is both an end cursor and hasNextPage; for example,
            // hasNextPage true with a null endCursor gives false, which ends load-more.
            val state = CementState(
                mViewModel.page,
                mViewModel.pageSize,
                refresh,
                mViewModel.cursor != null && hasNext,
                items
            )
            mViewModel.models.value = state
            // On success this writes 2 after a refresh and 5 after a load-more; onFailure writes 3
            // and 6 for the same two cases.
            if (refresh) {
                mViewModel.pages.value = 2
            } else {
                mViewModel.pages.value = 5
            }
        }
    }

    override fun onFailure(errorCode: Int, message: String?) {
        val failureMessage = "onFailure code $errorCode,message:$message"
        try {
            ImLogger.error(
                "imBlack", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, failureMessage
            )
        } catch (ex: Exception) {
            LogHelper.logException(ex, StringBuilder("loge:"))
        }
        if (refresh) {
            mViewModel.pages.value = 3
        } else {
            mViewModel.pages.value = 6
        }
    }

}
