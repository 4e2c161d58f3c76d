package pay.callback

import app.graphql.PayUnconsumedListQuery

/**
 * Receives the server's list of purchases that are paid but not yet consumed.
 */
interface UnconsumedListener {
    fun onUnconsumedLoaded(unconsumedList: List<PayUnconsumedListQuery.PayUnconsumedList>)

    fun onQueryFailed()
}
