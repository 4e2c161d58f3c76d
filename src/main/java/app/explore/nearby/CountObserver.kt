/*
 * Stores each observed value, cast to Int, in MediaUtils.count, then redraws the whole feed list,
 * but only when the fragment's adapter holds at least one item.
 */
package app.explore.nearby

import androidx.lifecycle.Observer
import app.media.util.MediaUtils

class CountObserver<T>(private val adapter: MomentsFeedFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val count = t as Int
        MediaUtils.count = count
        if (adapter.adapter.items.size > 0) {
            adapter.adapter.notifyDataSetChanged()
        }
    }
}
