/*
 * A click handler that scrolls the moments feed back to the top and refreshes it.
 */
package app.explore.nearby

import android.view.View

class ReloadClickListener(private val adapter: MomentsFeedFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.scrollToTopAndRefresh()
    }
}
