/*
 * Turns a successful greetings query into a map from sender user id to greeting and hands it to
 * the callback; any failure becomes a plain onFail with the code and message dropped.
 */
package visitor.callback

import app.graphql.GreetingsByUserIdsQuery
import app.bridge.Greeting
import app.net.error.ApiCallback

class GreetingsResponseHandler(val callback: GreetingsCallback) : ApiCallback<GreetingsByUserIdsQuery.Data>() {

    override fun onSuccess(data: GreetingsByUserIdsQuery.Data) {
        val map = mutableMapOf<String, Greeting>()
        for (greetingsByUserId in data.greetingsByUserIds) {
            val greeting: Greeting = greetingsByUserId.fragments.greeting
            // Keyed by sender id, so a later greeting from the same sender overwrites an earlier
            // one.
            map[greeting.from.id] = greeting
        }
        callback.onGreetingsLoaded(map)
    }

    override fun onFailure(code: Int, message: String?) {
        callback.onFail()
    }
}
