/*
 * A two-tab pager for a user's feed: the first tab is a MyFeedListFragment given uid, and the
 * second is a LikeFeedListFragment. uid must be set, normally through newInstance, before tabs are
 * built or data is loaded, because both read it.
 */
package app.engagement.list

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.account.AccountManager
import app.feed.like2.LikeManager
import app.tabs.items.ScaleTextTabItem
import app.tabs.items.TabIndicator
import app.tabs.items.TabItem
import app.ui2.BaseLazyFragment
import app.ui2.TabPagerFragment
import sg.olaa.chat.R

class UserFeedFragment : TabPagerFragment() {
    private var viewCache: HashMap<Any, Any>? = null
    /**
     * Empty until newInstance sets it; loadData compares it with the signed-in user's id.
     */
    var uid: String = ""

    companion object {
        @JvmStatic
        fun newInstance(uid: String): UserFeedFragment {
            val fragment = UserFeedFragment()
            fragment.uid = uid
            return fragment
        }
    }

    override fun createTabItems(): List<TabItem> {
        val list = ArrayList<TabItem>()

        val bundle = Bundle()
        bundle.putString("uid", uid)
        bundle.putString("from", "")
        bundle.putBoolean("show_push", true)
        list.add(ScaleTextTabItem(getString(R.string.feed_user_moments), MyFeedListFragment::class.java, bundle))

        list.add(ScaleTextTabItem(getString(R.string.feed_user_liked), LikeFeedListFragment::class.java, null))
        return list
    }

    override fun onFragmentDeselected(position: Int, fragment: BaseLazyFragment?) {
        // Checks currentFragment rather than the deselected argument. It clears the shared
        // like-in-progress flag before calling onHidden, which makes the liked list reload.
        if(currentFragment is LikeFeedListFragment && LikeManager.isLikeInProgress()){
            LikeManager.setLikeInProgress(false)
             (currentFragment as LikeFeedListFragment).onHidden()
        }

    }


    override fun onFragmentReselected(position: Int, fragment: BaseLazyFragment?) {
        // Reselecting any tab calls onHidden on that tab's fragment.
        fragment?.onHidden()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun loadData() {
        super.loadData()
        // Only the signed-in user's own feed gets the black indicator and the centered tab strip.
        if (uid == AccountManager.getInstance().userId) {
            tabLayout.setSelectedTabSlidingIndicator(TabIndicator(0, Color.parseColor("#ff000000")))
            tabLayout.setTabStripGravity(Gravity.CENTER)
        }
        setCurrentPage(0)
    }

    override fun getLayoutId(): Int = R.layout.fragment_my_feed

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }
}
