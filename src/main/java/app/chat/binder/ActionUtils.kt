package app.chat.binder

import app.bridge.Greeting
import app.graphql.GreetingByUserIdQuery
import app.net.error.ApiCallback
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import common.thread.BackgroundExecutor
import e.n.c.network.ApolloClientUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * The greeting a user sent, kept by sender id once the server confirmed it, so that a second
 * say-hi to that user opens the greeting chat instead of greeting again.
 */
object ActionUtils {

    private val greetings = ConcurrentHashMap<String, Greeting>()

    fun getGreeting(userId: String): Greeting? = greetings[userId]

    /**
     * Asks the server for the user's greeting (greetingByUserId), keeps it, then lets the callback
     * go on. A failed or empty answer goes on too, with nothing kept.
     */
    fun confirmGreeting(userId: String, callback: ConfirmCallback) {
        val call = ApolloClientUtils.instance.apolloClient
            .query<GreetingByUserIdQuery.Data>(GreetingByUserIdQuery(userId))
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
        call.enqueue(ApolloCallback(GreetingConfirmHandler(userId, callback), BackgroundExecutor.get()))
    }

    interface ConfirmCallback {
        fun onDialogConfirmed()
    }

    private class GreetingConfirmHandler(val userId: String, val callback: ConfirmCallback) :
        ApiCallback<GreetingByUserIdQuery.Data>() {

        override fun onSuccess(data: GreetingByUserIdQuery.Data) {
            data.greetingByUserId?.fragments?.greeting?.let { greetings[userId] = it }
            callback.onDialogConfirmed()
        }

        override fun onFailure(code: Int, message: String?) {
            callback.onDialogConfirmed()
        }
    }
}
