/*
 * Tab-pager fragment for a user's profile feed, holding a single scaled-text tab that hosts
 * MyFeedListFragment with the user id and source. newInstance stores the id and source both in the
 * arguments bundle and in fields. createTabItems prefers the fields and falls back to the
 * arguments, so either path supplies the values. The fragment registers with EventBus when its
 * view is created and unregisters when the view is destroyed, and loadData selects the first page.
 */
package app.engagement.list

import android.os.Bundle
import android.view.View
import app.feed.model2.EmptyHolder
import app.tabs.items.ScaleTextTabItem
import app.tabs.items.TabItem
import app.ui2.BaseLazyFragment
import app.ui2.TabPagerFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R
import java.util.ArrayList
import java.util.HashMap

class UserProfileFeedFragment : TabPagerFragment() {


    private var userId: String = ""
    private var fromSource: String = ""

    companion object {
        @JvmStatic
        fun newInstance(uid: String, from: String): UserProfileFeedFragment {
            val fragment = UserProfileFeedFragment()
            fragment.arguments = Bundle().apply {
                putString("uid", uid)
                putString("from", from)
            }
            fragment.setUserId(uid)
            fragment.setFromSource(from)
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_user_profile_feed
    }

    override fun createTabItems(): MutableList<TabItem> {
        val list = ArrayList<TabItem>()
        val bundle = Bundle().apply {
            // On a fragment the system recreates, the fields start empty while the arguments are
            // restored, so the argument fallback covers that case.
            putString("uid", userId.ifEmpty { arguments?.getString("uid") ?: "" })
            putString("from", fromSource.ifEmpty { arguments?.getString("from") ?: "" })
            putBoolean("show_footer", true)
        }
        val tabItem = ScaleTextTabItem(getString(R.string.feed_user_moments), MyFeedListFragment::class.java, bundle)
        tabItem.textSize = 18
        tabItem.textStyle = 2
        list.add(tabItem)
        return list
    }

    fun setUserId(s: String) {
        userId = s
    }

    fun setFromSource(s: String) {
        fromSource = s
    }


    override fun onFragmentReselected(position: Int, fragment: BaseLazyFragment?) {
        fragment?.onHidden()
    }


    override fun onDestroyView() {
        // Unregistering before super pairs with the registration in onViewCreated, so no event
        // reaches this fragment once its view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        clearCachedViews()
    }

    private var splitView: View? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EmptyHolder) {
        // Throws if the split view has not been bound
        if (splitView == null) {
            throw NullPointerException()
        }
    }

    override fun loadData() {
        super.loadData()
        // Page 0 is the only tab that createTabItems builds.
        setCurrentPage(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        splitView = view.findViewById(R.id.feed_user_profile_split)
        EventBus.getDefault().register(this)
    }

    private var cachedViews:HashMap<Any,Any>? = null

    fun clearCachedViews(){
        cachedViews?.clear()
    }

}
