/*
 * When run, re-lays out the default tab's title view, doing nothing if the default index lies past
 * the tab list.
 */
package app.explore.nearby

import app.tabs.items.TextTabItem as MainTabTextTabInfo

/**
 * 重新布局默认tab的标题
 */
class TabTextRelayoutTask(private val fragment:NearbyTabFragment): Runnable{
    override fun run() {
        if (fragment.defaultTabIndex < fragment.tabItems.size) {
            (fragment.tabItems[fragment.defaultTabIndex] as MainTabTextTabInfo).titleView?.requestLayout()
        }
    }
}
