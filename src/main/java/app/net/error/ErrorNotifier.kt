/*
 * Runnable that replays an ApolloHttpException into ApiCallback's general handler; the cast avoids
 * the HTTP overload, which would dispatch again.
 */
package app.net.error

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException

class ErrorNotifier(private val task: ApiCallback<*>, private val exception: ApolloHttpException) : Runnable {
    override fun run() {
        task.a(exception as ApolloException)
    }
}
