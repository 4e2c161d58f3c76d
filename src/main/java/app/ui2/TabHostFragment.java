/*
 * Activity base that keeps one lazily created fragment per tab and shows only the current one.
 * Subclasses supply TabSpec templates through createTabSpecs, which onCreate copies into tabSpecs
 * keyed by position 0..n-1; later loops treat keys 0..size()-1 as positions. selectTab binds tab
 * views on its first call, creates the requested fragment hidden with addTabFragment and passes it
 * to switchTab, which hides the old fragment, shows the new one and updates the selected tab
 * views. TabClickListener routes tab-view clicks back into switchTab or selectTab, and
 * currentFragment records which tab is showing.
 */
package app.ui2;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import app.log.ResourceIds;

public abstract class TabHostFragment extends BaseActivity {
    /**
     * Keyed by tab position; each value is a clone of a subclass spec, so its fragment and view
     * are filled in only on this copy.
     */
    public final SparseArray<TabSpec> tabSpecs = new SparseArray<>();
    /**
     * One listener instance serves all tab views; it identifies the tab by comparing the clicked
     * view with each spec's view.
     */
    public final View.OnClickListener tabClickListener = new TabClickListener(this);
    public BaseLazyFragment currentFragment;
    public int currentIndex;
    public ViewGroup tabWidget;
    public boolean tabsInitialized;
    /**
     * Time of the last single click on the current tab, read by TabClickListener to detect a
     * second click within 200 ms.
     */
    public long lastTabClickTime;
    public boolean resumed = false;

    /**
     * Describes one tab: the fragment class and arguments used to create it, the id of its tab
     * view inside the tab widget (-1 for none), and whether it is created eagerly; fragment and
     * view are set at runtime.
     */
    public static final class TabSpec implements Cloneable {
        public BaseLazyFragment fragment;
        public Bundle args;
        public Class<? extends BaseLazyFragment> fragmentClass;
        public View view;
        public int tabViewId;
        /**
         * When true, selectTab creates this tab's fragment during its first initialization, and
         * addTabFragment sets the fragment's hintPending flag.
         */
        public boolean keepAttached = false;

        public TabSpec(Class<? extends BaseLazyFragment> fragmentClass, int viewId, Bundle args) {
            this.fragmentClass = fragmentClass;
            this.tabViewId = viewId;
            this.args = args;
        }

        public TabSpec(Class<? extends BaseLazyFragment> fragmentClass, int viewId, Bundle args, boolean keepAttached) {
            this.fragmentClass = fragmentClass;
            this.tabViewId = viewId;
            this.args = args;
            this.keepAttached = keepAttached;
        }

        public static View getView(TabSpec tabSpec) {
            return tabSpec.view;
        }

        public static BaseLazyFragment getFragment(TabSpec tabSpec) {
            return tabSpec.fragment;
        }

        public static int getTabViewId(TabSpec tabSpec) {
            return tabSpec.tabViewId;
        }

        public static boolean isKeepAttached(TabSpec tabSpec) {
            return tabSpec.keepAttached;
        }

        public static Class getFragmentClass(TabSpec tabSpec) {
            return tabSpec.fragmentClass;
        }

        public static Bundle getArgs(TabSpec tabSpec) {
            return tabSpec.args;
        }

        public static View setView(TabSpec tabSpec, View view) {
            tabSpec.view = view;
            return view;
        }

        public static BaseLazyFragment setFragment(TabSpec tabSpec, BaseLazyFragment fragment) {
            tabSpec.fragment = fragment;
            return fragment;
        }

        /**
         * Copies the template fields and the view but not the fragment, so a stored spec always
         * starts without a fragment; the args Bundle is the same object, not a copy.
         */
        @Override
        public TabSpec clone() {
            TabSpec newSpec = new TabSpec(this.fragmentClass, this.tabViewId, this.args, this.keepAttached);
            newSpec.view = this.view;
            return newSpec;
        }
    }

    public abstract TabSpec[] createTabSpecs();

    public void onTabChanged(int index, BaseLazyFragment fragment) {
    }

    /**
     * Called with each newly instantiated tab fragment before it is marked not user-visible and
     * added.
     */
    public void onTabFragmentAdded(BaseLazyFragment baseLazyFragment) {
    }

    public void putTabSpec(int position, TabSpec tabSpec) {
        this.tabSpecs.put(position, tabSpec.clone());
    }

    /**
     * Called by TabClickListener with the clicked position before any switching, including a
     * position equal to the spec count when no spec matched.
     */
    public void onTabClick(int position) {
    }

    /**
     * Makes fragment the visible tab and returns false without changes if it is already current.
     * The fragment must not be null because its methods are called. currentIndex changes only if
     * the fragment belongs to some spec; otherwise it keeps its old value while the fragment is
     * still shown.
     */
    public final boolean switchTab(BaseLazyFragment fragment) {
        if (fragment == this.currentFragment) {
            return false;
        }
        for (int i = 0; i < this.tabSpecs.size(); i++) {
            View tabView = TabSpec.getView(this.tabSpecs.get(i));
            if (fragment == TabSpec.getFragment(this.tabSpecs.get(i))) {
                if (tabView != null) {
                    tabView.setSelected(true);
                }
                this.currentIndex = i;
            } else if (tabView != null) {
                tabView.setSelected(false);
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BaseLazyFragment oldFragment = this.currentFragment;
        this.currentFragment = fragment;
        if (oldFragment != null) {
            // The previous tab is paused, hidden and loses its menu in the same transaction that
            // shows the new one, so only one tab fragment is visible after the commit.
            oldFragment.onPaused();
            transaction.hide(oldFragment);
            oldFragment.setMenuEnabled(false);
        }
        if (fragment.isLazyEnabled()) {
            fragment.onLazyLoad();
        }
        transaction.show(this.currentFragment);
        fragment.setMenuEnabled(true);
        transaction.commit();
        // onTabChanged runs after the commit is scheduled, with the index found in the loop above.
        onTabChanged(this.currentIndex, this.currentFragment);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Drops the saved fragment-manager state before super restores it, so old tab fragments
        // are not recreated; the tabs are rebuilt from the specs instead.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        // Specs are stored by array index, so position 0 is the first spec returned.
        TabSpec[] specs = createTabSpecs();
        for (int i = 0; i < specs.length; i++) {
            putTabSpec(i, specs[i]);
        }
    }

    @Override
    public void onDestroy() {
        for (int i = 0; i < this.tabSpecs.size(); i++) {
            TabSpec tabSpec = this.tabSpecs.get(i);
            if (!(tabSpec == null || TabSpec.getFragment(tabSpec) == null)) {
                // Each created tab fragment is removed in its own transaction;
                // commitAllowingStateLoss does not throw if the activity state has already been
                // saved.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(TabSpec.getFragment(tabSpec));
                transaction.commitAllowingStateLoss();
            }
        }
        this.tabSpecs.clear();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // resumed is cleared before super.onPause and set after super.onResume, so it is true only
        // between a completed resume and the next pause or stop.
        this.resumed = false;
        super.onPause();
        if (this.currentFragment != null && this.currentFragment.isLazyEnabled()) {
            this.currentFragment.onPaused();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        // Reloads the current tab on resume only if it is lazy-enabled and not already marked
        // user-visible.
        if (this.currentFragment != null && this.currentFragment.isLazyEnabled() && !this.currentFragment.isUserVisible()) {
            this.currentFragment.onLazyLoad();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Removes the fragment state that super just wrote, pairing with onCreate so tab fragments
        // are never restored by the fragment manager.
        outState.remove("android:support:fragments");
    }

    @Override
    public void onStop() {
        this.resumed = false;
        super.onStop();
    }

    /**
     * Creates the fragment for the spec at position only if the spec exists and has no fragment
     * yet, so repeated calls do nothing. When the spec has a tab view id, tabWidget must already
     * be set, which selectTab ensures.
     */
    public final void addTabFragment(int position) {
        TabSpec tabSpec = this.tabSpecs.get(position);
        if (tabSpec != null && TabSpec.getFragment(tabSpec) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Instantiated by class name, with the spec's args as its arguments.
            BaseLazyFragment fragment = (BaseLazyFragment) Fragment.instantiate(this, TabSpec.getFragmentClass(tabSpec).getName(), TabSpec.getArgs(tabSpec));
            onTabFragmentAdded(fragment);
            // Starts not user-visible; switchTab later shows it.
            fragment.setUserVisible(false);
            if (TabSpec.isKeepAttached(tabSpec)) {
                fragment.hintPending = true;
            }
            TabSpec.setFragment(tabSpec, fragment);
            if (!TabSpec.getFragment(tabSpec).isAdded()) {
                transaction.add(ResourceIds.tabcontent, fragment);
            }
            int tabViewId = TabSpec.getTabViewId(tabSpec);
            // -1 means the tab has no view of its own in the widget, so no click listener is
            // attached.
            if (tabViewId != -1) {
                View tabView = this.tabWidget.findViewById(tabViewId);
                TabSpec.setView(tabSpec, tabView);
                tabView.setOnClickListener(this.tabClickListener);
            }
            // Added hidden; switchTab is what shows a tab fragment.
            transaction.hide(fragment);
            transaction.commit();
        }
    }

    /**
     * Returns false for positions outside 0..size()-1; otherwise returns the result of switchTab,
     * which is false when the tab was already current.
     */
    public boolean selectTab(int position) {
        // First call only: looks up the tab widget, binds every tab view to the click listener and
        // eagerly creates keepAttached tabs, walking the specs from last to first. This runs even
        // when the requested position is then rejected.
        if (!this.tabsInitialized) {
            this.tabWidget = (ViewGroup) findViewById(ResourceIds.tabwidget);
            for (int i = this.tabSpecs.size() - 1; i >= 0; i--) {
                int tabViewId = TabSpec.getTabViewId(this.tabSpecs.get(i));
                if (tabViewId != -1) {
                    View tabView = this.tabWidget.findViewById(tabViewId);
                    TabSpec.setView(this.tabSpecs.get(i), tabView);
                    tabView.setOnClickListener(this.tabClickListener);
                }
                if (TabSpec.isKeepAttached(this.tabSpecs.get(i))) {
                    addTabFragment(i);
                }
            }
            this.tabsInitialized = true;
        }
        if (position < 0 || position >= this.tabSpecs.size()) {
            return false;
        }
        // Creates the tab's fragment on first selection; a fragment that already exists is reused.
        addTabFragment(position);
        return switchTab(TabSpec.getFragment(this.tabSpecs.get(position)));
    }

    @Override
    public void onBackPressed() {
        // The current tab gets the first chance at a back press when it is lazy-enabled; if it
        // does not consume it, the dispatcher handles it.
        if (this.currentFragment == null || !this.currentFragment.isLazyEnabled() || !this.currentFragment.consumeBackPressed()) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Static accessors used by TabClickListener for the click-time field and for switchTab.
     */
    public static long getLastTabClickTime(TabHostFragment host) {
        return host.lastTabClickTime;
    }

    public static long setLastTabClickTime(TabHostFragment host, long lastTabClickTime) {
        host.lastTabClickTime = lastTabClickTime;
        return lastTabClickTime;
    }

    public static boolean switchToFragment(TabHostFragment host, BaseLazyFragment fragment) {
        return host.switchTab(fragment);
    }
}
