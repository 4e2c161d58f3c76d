/*
 * A list fragment whose view model is an EmptyNearbyViewModel. Both onDestroyView and
 * releaseBinding empty the optional view cache.
 */
package app.explore.nearby

import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.feed.EmptyNearbyViewModel
import app.ui2.BaseListFragment
import e.n.c.cement.viewmodel.CementViewModel

class FeedFilterFragment: BaseListFragment() {

    // Cached views, dropped together with the fragment's view
    private var cacheMap: HashMap<Int, View>? = null

    override fun onDestroyLazy() {

    }

    override fun createViewModel(): CementViewModel {
        // The view model is scoped to this fragment, so the same instance is returned while the
        // fragment lives.
        return ViewModelProviders.of(this)[EmptyNearbyViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cacheMap?.clear()
    }

    override fun releaseBinding() {
        cacheMap?.clear()
    }
}
