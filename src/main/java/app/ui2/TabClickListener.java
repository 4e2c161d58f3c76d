/*
 * Click handler shared by all tab views of a TabHostFragment. It finds the clicked view among the
 * host's tab specs and reports the position. It then switches to that tab's fragment, treats a
 * repeat click on the current tab as a possible double click, or asks the host to create and
 * select the tab.
 */
package app.ui2;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
    public final TabHostFragment host;

    public TabClickListener(TabHostFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        int i = 0;
        BaseLazyFragment clickedFragment = null;
        // Linear search by view identity; if no spec matches, i ends equal to the spec count,
        // which selectTab then rejects as out of range.
        while (true) {
            if (i >= this.host.tabSpecs.size()) {
                break;
            } else if (TabHostFragment.TabSpec.getView(this.host.tabSpecs.get(i)) == view) {
                clickedFragment = TabHostFragment.TabSpec.getFragment(this.host.tabSpecs.get(i));
                break;
            } else {
                i++;
            }
        }
        this.host.onTabClick(i);
        if (clickedFragment != null) {
            if (this.host.currentFragment == clickedFragment) {
                this.host.currentFragment.onDestroyLazy();
                // A second click within 200 ms counts as a double click
                if (Math.abs(System.currentTimeMillis() - TabHostFragment.getLastTabClickTime(this.host)) < 200L) {
                    this.host.currentFragment.onTabDoubleClick();
                } else {
                    // Only a single click stores the time, so clicks at 1000, 1100 and 1150 ms all
                    // measure from 1000 and the last two both count as double clicks.
                    TabHostFragment.setLastTabClickTime(this.host, System.currentTimeMillis());
                }
            } else {
                TabHostFragment.switchToFragment(this.host, clickedFragment);
                this.host.currentFragment.onStopLazy();
            }
        } else {
            // Also reached when the spec matched but has no fragment yet; selectTab creates that
            // fragment and switches to it.
            this.host.selectTab(i);
        }
    }
}
