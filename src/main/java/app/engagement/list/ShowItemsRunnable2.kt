/*
 * When run, reads the first and last visible positions from the engagement list's
 * LinearLayoutManager and passes them to reportVisibleItems, which ignores out-of-range values.
 */
package app.engagement.list

import androidx.recyclerview.widget.LinearLayoutManager

class ShowItemsRunnable2(private val mFragment: EngagementListFragment) : Runnable {

    override fun run() {
        mFragment.apply {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()

            reportVisibleItems(firstVisible, lastVisible)
        }
    }
}
