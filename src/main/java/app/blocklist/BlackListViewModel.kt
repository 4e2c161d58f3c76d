/*
 * Loads the blocked-user list page by page with Apollo GraphQL queries and sends unblock
 * mutations. Results go to BlackListLoadCallback and UnblockCallback on the BackgroundExecutor
 * handler. The cursor links the calls: a refresh clears it, BlackListLoadCallback writes the
 * returned end cursor, and the next load-more sends it.
 */
package app.blocklist

import android.os.Looper
import android.os.Process
import app.util.LogHelper
import common.thread.BackgroundExecutor
import app.graphql.BlockListQuery
import app.graphql.UnblockUserMutation
import e.n.c.network.ApolloClientUtils
import e.n.c.cement.viewmodel.CementViewModel
import app.log.ImLogger

/**
 * 黑名单viewModel
 */
class BlackListViewModel : CementViewModel() {

    /**
     * Null means the first page is requested. BlackListLoadCallback sets it after each successful
     * load.
     */
    var cursor: String? = null
    var dataDisposable: e.b.a.m_2<BlockListQuery.Data>? = null
    var unblockDisposable: e.b.a.k_2<UnblockUserMutation.Data>? = null

    /**
     * Builds a BlockListQuery from the current cursor. The callback receives the same refresh flag
     * so it can tag its result and pick its pages code.
     */
    override fun setLoading(refresh: Boolean) {
        val message = "loadData $refresh"
        try {
            ImLogger.debug(
                "imBlack", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, message
            )
        } catch (ex: Exception) {
            LogHelper.logException(ex, StringBuilder("logd:"))
        }
        // The cursor is cleared before the query is built, so a refresh always asks for the first
        // page.
        if (refresh) {
            cursor = null
        }
        (dataDisposable as e.b.a.e.i_2<*>?)?.a()

        val client = ApolloClientUtils.getInstance().apolloClient
        val builder = BlockListQuery.builder()
        builder.cursor = e.b.a.a.f_2.a(cursor)
        dataDisposable = client.a<BlockListQuery.Data>(builder.build()).a(e.b.a.c.a_2.a)

        (dataDisposable as e.b.a.e.i_2<BlockListQuery.Data>?)
            ?.a(e.b.a.h_2(BlackListLoadCallback(this, refresh), BackgroundExecutor.getHandler()))
    }

    public override fun onCleared() {
        (dataDisposable as e.b.a.e.i_2<*>?)?.a()
        (unblockDisposable as e.b.a.e.i_2<*>?)?.a()
    }

    /**
     * 解封用户
     */
    fun unblockUser(uid: String) {
        (unblockDisposable as e.b.a.e.i_2<*>?)?.a()

        val client = ApolloClientUtils.getInstance().apolloClient
        val builder = UnblockUserMutation.builder()
        builder.uid = uid
        c.A.N.a(builder.uid, "uid == null")
        unblockDisposable = client.a<UnblockUserMutation.Data>(UnblockUserMutation(builder.uid)).a(e.b.a.c.a_2.a)

        (unblockDisposable as e.b.a.e.i_2<UnblockUserMutation.Data>?)
            ?.a(e.b.a.h_2(UnblockCallback(this), BackgroundExecutor.getHandler()))
    }
}
