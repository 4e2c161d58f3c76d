/*
 * Stores each emitted map on the fragment as its user info map, cast without checking to String
 * keys and Greeting values.
 */
package app.feed.image

import androidx.lifecycle.Observer
import app.bridge.Greeting

class MapChangeObserver<T>(private val owner: FeedLikesFragment) : Observer<Map<*, *>> {

    override fun onChanged(it: Map<*, *>) {
        owner.userInfoMap = it as Map<String, Greeting>
    }
}
