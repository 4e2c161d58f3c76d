package app.explore.nearby

import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.feed.NearbyViewModel
import app.ui2.BaseListFragment
import e.n.c.cement.viewmodel.CementViewModel

/**
 * The "people" channel of the Explore tab: the nearby users list, loaded by NearbyViewModel for
 * the channel named in the "channel_key" argument.
 */
class NearbyFragment : BaseListFragment() {

    override fun hasDivider(): Boolean {
        return false
    }

    override fun createViewModel(): CementViewModel {
        val model = ViewModelProviders.of(this)[NearbyViewModel::class.java]
        model.channelName = arguments?.getString("channel_key") ?: ""
        return model
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        refreshData()
    }

    /** Coming back to the tab reloads the list when it is empty or older than 15 minutes. */
    override fun onFirstVisible() {
        (viewModel as NearbyViewModel).refreshIfStale()
    }

    override fun onDestroyLazy() {
    }

    override fun releaseBinding() {
    }
}
