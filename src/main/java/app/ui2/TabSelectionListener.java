/*
 * Forwards tab layout callbacks to the owning TabPagerFragment's hooks, looking up the owner's
 * child by the tab's c field.
 */
package app.ui2;

import com.galravan.mdlog.MDLog;
import com.google.android.material.tabs.CustomTabLayout;

public class TabSelectionListener implements CustomTabLayout.c_2 {
    public final TabPagerFragment owner;

    public TabSelectionListener(TabPagerFragment owner) {
        this.owner = owner;
    }

    // Tab selected
    @Override
    public void a(CustomTabLayout.g_2 tab, boolean isReselected) {
        this.owner.onFragmentDeselected(tab.c, this.owner.getFragment(tab.c));
    }

    @Override
    public void a(CustomTabLayout.g_2 tab) {
        // Only logs; no owner hook is called.
        MDLog.e("xiaoming", "onTabUnselected " + tab, null);
    }

    @Override
    public void b(CustomTabLayout.g_2 tab) {
        MDLog.e("xiaoming", "onTabReselected " + tab, null);
        // Logs, then passes the tab's c field and the owner's child at that key to
        // onFragmentReselected.
        this.owner.onFragmentReselected(tab.c, this.owner.getFragment(tab.c));
    }
}
