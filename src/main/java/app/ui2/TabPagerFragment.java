/*
 * Fragment that shows child fragments in a ViewPager with a scrollable tab strip and builds both
 * when its data loads. loadData asks the subclass for TabItems and creates a TabPagerAdapter that
 * instantiates each tab's fragment on demand. Every live child is recorded in fragments, keyed by
 * position. Page-change events from the adapter and calls to setCurrentPage funnel into
 * switchFragment, which pauses the old child, makes the new one visible, lazy-loads it and stores
 * its position in selectedIndex. Lifecycle overrides forward pause, resume and hide events to the
 * current child.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import c.A.N;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.thread.BackgroundExecutor;
import app.log.ColorIds;
import app.log.ResourceIds;
import app.tabs.items.TabIndicator;
import app.tabs.items.TabItem;

import com.galravan.mdlog.MDLog;
import com.google.android.material.tabs.CustomTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TabPagerFragment extends BaseLazyFragment {
    public final ArrayList<TabItem> tabItems = new ArrayList<>();
    /**
     * Live child fragments keyed by tab position; filled by loadData for keepState tabs and by
     * instantiateItem, and cleared entry by entry in destroyItem.
     */
    public Map<Integer, BaseLazyFragment> fragments = new HashMap<>();
    /**
     * A value <= 0 keeps every page alive (tab count - 1); a positive value is used as is and also
     * lets destroyItem remove children.
     */
    public int offscreenPageLimit = -1;
    public ViewPager viewPager;
    public CustomTabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public FragmentManager childFragmentManager;
    /**
     * Position of the child most recently made current by switchFragment, or -1 before any; the
     * first setCurrentPage call may also set it.
     */
    public int selectedIndex = -1;
    public boolean started = false;
    /**
     * Set by the first setCurrentPage call, so only that call records selectedIndex directly.
     */
    public boolean positionInitialized = false;

    public int getPagerContentId() {
        return ResourceIds.pagertabcontent;
    }

    public int getTabLayoutId() {
        return ResourceIds.tablayout_id;
    }

    public BaseLazyFragment getCurrentFragment() {
        // Uses the pager's current item, or 0 when there is no pager, so after onDestroyView it
        // returns the cached child at 0 if one exists.
        return fragments.get(getCurrentItem());
    }

    public BaseLazyFragment getFragment(int index) {
        return fragments.get(index);
    }

    public int getCurrentItem() {
        return viewPager != null ? viewPager.getCurrentItem() : 0;
    }

    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public boolean getUserVisibleHint() {
        // Always reports visible, whatever hint was set.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Both views are found by ids that subclasses may change through the two getters; loadData
        // and setCurrentPage depend on them being set here.
        this.viewPager = (ViewPager) findViewById(getPagerContentId());
        this.tabLayout = (CustomTabLayout) findViewById(getTabLayoutId());
        this.tabLayout.setTabMode(CustomTabLayout.MODE_SCROLLABLE);
        this.tabLayout.setEnableScale(false);
        this.tabLayout.setSelectedTabSlidingIndicator(new TabIndicator(0, N.a(ColorIds.white)));
        // Tab callbacks go to TabSelectionListener, which calls this fragment's deselection and
        // reselection hooks.
        this.tabLayout.a(new TabSelectionListener(this));
        return view;
    }

    /**
     * Called with the page position on every page selection, and once for the initial page from
     * finishUpdate.
     */
    public void onPageSelectedHook(int position) {
    }

    public abstract List<? extends TabItem> createTabItems();

    public final ArrayList<TabItem> getTabItems() {
        return this.tabItems;
    }

    @Override
    public void onDestroyView() {
        // Unregisters the adapter from the pager and drops the view references; the fragments map
        // is kept.
        super.onDestroyView();
        if (this.viewPager != null) {
            if (this.pagerAdapter != null) {
                this.viewPager.removeOnPageChangeListener(this.pagerAdapter);
                this.pagerAdapter = null;
            }
            this.viewPager = null;
        }
        this.tabLayout = null;
    }

    @Override
    public void onHidden() {
        super.onHidden();
        // When hidden, lazy-loads the current child if it is not yet user-visible.
        BaseLazyFragment currentFragment = getCurrentFragment();
        if (currentFragment != null && currentFragment.isLazyEnabled() && !currentFragment.isUserVisible()) {
            currentFragment.onLazyLoad();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Writes only the current tab index, and only while a pager exists.
        if (this.viewPager != null) {
            bundle.putInt("SAVED_INSTANCE_STATE_KEY_TAB_INDEX", getCurrentItem());
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // BaseLazyFragment's load steps are replaced here; only Fragment's own step runs.
        fragmentOnActivityCreated(bundle);
        // Marks the activity as created, then runs onDeferredInit once with the stored view,
        // inflater and state if it was deferred.
        this.activityCreated = true;
        if (this.deferredInitPending) {
            onDeferredInit(this.deferredView, this.deferredInflater, this.deferredState);
            this.deferredInitPending = false;
        }
        // Async loading hands prepareData and finishLoad to a background thread through
        // DeferredLoader; otherwise they run here when the fragment is ready.
        if (isAsyncLoad()) {
            BackgroundExecutor.execute(new DeferredLoader(this));
        } else if (isReadyToLoad()) {
            prepareData();
            finishLoad();
        }
        // In the synchronous case, loadData builds the tabs and adapter if the fragment is not
        // loaded yet; it needs the pager and tab layout from onCreateView.
        if (!isAsyncLoad() && !isLoaded()) {
            loadData();
            finishLoad();
        }
    }

    /**
     * Hook called when instantiateItem creates a child; it is not called for keepState children
     * made in loadData.
     */
    public void onFragmentCreated(BaseLazyFragment fragment, int tabIndex) {
    }

    public void onFragmentSelected(int index, BaseLazyFragment fragment) {
    }

    public void onFragmentDeselected(int index, BaseLazyFragment fragment) {
    }

    public void onFragmentReselected(int index, BaseLazyFragment fragment) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Subclasses return true to let destroyItem remove a child that leaves the offscreen range;
     * this is asked only when offscreenPageLimit is positive.
     */
    public boolean shouldDestroyFragment(int index, BaseLazyFragment fragment) {
        return false;
    }

    public void addTab(TabItem tabItem) {
        this.tabItems.add(tabItem);
    }

    public void addTabs(List<? extends TabItem> list) {
        for (TabItem tabItem : list) {
            addTab(tabItem);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BaseLazyFragment currentFragment = getCurrentFragment();
        // The child is paused only while this fragment is itself user-visible.
        if (currentFragment != null && currentFragment.isLazyEnabled() && isUserVisible()) {
            currentFragment.onPaused();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseLazyFragment currentFragment = getCurrentFragment();
        // On resume, the child is lazy-loaded only if it is not yet visible and this fragment is.
        if (currentFragment != null && currentFragment.isLazyEnabled() && !currentFragment.isUserVisible() && isUserVisible()) {
            currentFragment.onLazyLoad();
        }
    }

    @Override
    public void onStart() {
        // started is read by setCurrentPage to decide whether to disable the previous tab's menu.
        this.started = true;
        super.onStart();
    }

    @Override
    public void onStop() {
        this.started = false;
        super.onStop();
    }

    @Override
    public void loadData() {
        // Rebuilds the tab list from scratch, so calling loadData again does not duplicate tabs.
        tabItems.clear();
        addTabs(createTabItems());
        // Example: with offscreenPageLimit -1 and 4 tabs the limit is 3, so all pages stay
        // created; with one tab it is 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit((offscreenPageLimit <= 0) ? tabItems.size() - 1 : offscreenPageLimit);
        childFragmentManager = getChildFragmentManager();
        // The adapter constructor registers itself as page-change listener and sets itself on the
        // pager before the tab layout is linked.
        pagerAdapter = new TabPagerAdapter(getActivity(), childFragmentManager, viewPager, tabItems);
        try {
            tabLayout.setupWithViewPager(viewPager);
        } catch (Throwable th) {
            // Failures while linking the tab layout are logged, and loading continues.
            MDLog.printErrStackTrace("mmframework", th);
        }
        for (int i = 0; i < tabItems.size(); i++) {
            // keepState tabs get their fragment now, added to the pager container and marked
            // hintPending, so instantiateItem later reuses it without adding it a second time.
            if (tabItems.get(i).keepState) {
                TabItem tabItem = tabItems.get(i);
                BaseLazyFragment fragment = (BaseLazyFragment) Fragment.instantiate(getContext(), tabItem.fragmentClass.getName());
                Bundle args = tabItem.arguments;
                if (args != null) {
                    fragment.setArguments(args);
                }
                fragment.onLoadTaskAttach(tabItem);
                fragments.put(i, fragment);
                fragment.hintPending = true;
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.add(viewPager.getId(), fragment);
                transaction.commit();
            }
            // When c(i) returns non-null, it is given the tab item at the same position.
            CustomTabLayout.g_2 tabAt = tabLayout.c(i);
            if (tabAt != null) {
                tabAt.a(tabItems.get(i));
            }
        }
    }

    @Override
    public void markPaused() {
        // Also pauses the current child when it is lazy-enabled.
        super.markPaused();
        BaseLazyFragment currentFragment = getCurrentFragment();
        if (currentFragment != null && currentFragment.isLazyEnabled()) {
            currentFragment.onPaused();
        }
    }

    /**
     * Moves the pager to the given tab. If nothing is selected yet, switchFragment runs directly,
     * and the first call records the index even without a pager. Example: setCurrentPage(2) before
     * onCreateView leaves selectedIndex at 2, which lets the adapter's first finishUpdate select
     * the pager's current page.
     */
    public void setCurrentPage(int currentTabIndex) {
        if (this.viewPager != null) {
            this.viewPager.setCurrentItem(currentTabIndex);
            if (this.selectedIndex == -1) {
                switchFragment(currentTabIndex);
            }
            // While stopped, moving away from the selected tab disables that tab's menu at once.
            if (this.selectedIndex > -1 && !this.started && this.selectedIndex != currentTabIndex) {
                BaseLazyFragment previousFragment = this.fragments.get(this.selectedIndex);
                if (previousFragment != null) {
                    previousFragment.setMenuEnabled(false);
                }
            }
        }
        if (!this.positionInitialized) {
            this.selectedIndex = currentTabIndex;
            this.positionInitialized = true;
        }
    }

    /**
     * Makes the child at newTabIndex current. fragments.get(-1) is just null, so the first call
     * pauses nothing. If no child exists yet at newTabIndex, nothing changes, not even
     * selectedIndex.
     */
    public final void switchFragment(int newTabIndex) {
        BaseLazyFragment oldFragment = fragments.get(selectedIndex);
        BaseLazyFragment newFragment = fragments.get(newTabIndex);
        if (selectedIndex >= 0 && selectedIndex != newTabIndex && oldFragment != null) {
            oldFragment.onPaused();
            oldFragment.setMenuEnabled(false);
        }
        if (newFragment != null) {
            newFragment.setUserVisible(true);
            // A child that is ready to load loads synchronously here and is then lazy-loaded; any
            // other child is lazy-loaded only if this fragment is loaded and visible.
            if (newFragment.isReadyToLoad()) {
                newFragment.loadData();
                newFragment.finishLoad();
                newFragment.onLazyLoad();
            } else if (isLoaded() && isUserVisible()) {
                newFragment.onLazyLoad();
            }
            selectedIndex = newTabIndex;
            onFragmentSelected(newTabIndex, newFragment);
            newFragment.setMenuEnabled(true);
        }
    }

    /**
     * Pager adapter that also listens to its own pager's page changes. It creates children on
     * demand, keeps them by position in the inherited fragments list and turns settled page
     * changes into switchFragment calls. The tab list is copied, so later changes to the outer
     * list do not change getCount.
     */
    public class TabPagerAdapter extends FragmentPagerStateAdapter implements ViewPager.OnPageChangeListener {
        public final Context context;
        public final ViewPager viewPager;
        public ArrayList<TabItem> tabItems = null;
        /**
         * True until the first finishUpdate, which treats the pager's current page as selected.
         */
        public boolean initialLoadPending = true;
        /**
         * Last ViewPager scroll state, or -1 before any scroll state change.
         */
        public int lastScrollState = -1;
        /**
         * Last selected page position, used to finish a selection once scrolling stops.
         */
        public int lastPosition = -1;

        public TabPagerAdapter(Context context, FragmentManager fragmentManager, ViewPager viewPager, ArrayList<TabItem> tabItems) {
            super(fragmentManager);
            this.tabItems = new ArrayList<>(tabItems);
            this.context = context;
            this.viewPager = viewPager;
            this.viewPager.addOnPageChangeListener(this);
            this.viewPager.setAdapter(this);
        }

        @Override
        public void finishUpdate(ViewGroup viewGroup) {
            // Commits pending adds and removes, then runs them at once so the children are
            // attached before the selection below.
            if (this.currentTransaction != null) {
                this.currentTransaction.commit();
                this.currentTransaction = null;
                this.fragmentManager.executePendingTransactions();
            }
            if (this.initialLoadPending) {
                this.initialLoadPending = false;
                int currentItem = this.viewPager.getCurrentItem();
                TabPagerFragment.this.onPageSelectedHook(currentItem);
                this.lastPosition = currentItem;
                // Same rule as onPageSelected: switch only when no scroll has been seen and a tab
                // index was already recorded, or when the pager is idle.
                if (this.lastScrollState == -1 && TabPagerFragment.getSelectedIndex(TabPagerFragment.this) != -1 || this.lastScrollState == ViewPager.SCROLL_STATE_IDLE) {
                    TabPagerFragment.selectFragment(TabPagerFragment.this, currentItem);
                }
            }
        }

        @Override
        public int getCount() {
            return this.tabItems.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TabPagerFragment.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            TabPagerFragment.this.onPageSelectedHook(position);
            this.lastPosition = position;
            // While dragging or settling, the switch is deferred. Example: a swipe from 0 to 1
            // reports DRAGGING, then onPageSelected(1) arrives with lastScrollState DRAGGING or
            // SETTLING and only records lastPosition 1; the later IDLE state switches to 1.
            if (this.lastScrollState == -1 && TabPagerFragment.getSelectedIndex(TabPagerFragment.this) != -1 || this.lastScrollState == ViewPager.SCROLL_STATE_IDLE) {
                TabPagerFragment.selectFragment(TabPagerFragment.this, position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Completes a deferred selection when scrolling ends on a page other than
            // selectedIndex.
            if ((this.lastScrollState == ViewPager.SCROLL_STATE_SETTLING || this.lastScrollState == ViewPager.SCROLL_STATE_DRAGGING) && state == ViewPager.SCROLL_STATE_IDLE && this.lastPosition != TabPagerFragment.getSelectedIndex(TabPagerFragment.this)) {
                TabPagerFragment.selectFragment(TabPagerFragment.this, this.lastPosition);
            }
            // Stored after the check, which needs the previous state.
            this.lastScrollState = state;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object object) {
            // The child is removed only with a positive offscreenPageLimit and the subclass's
            // consent; otherwise this call does nothing and the child stays attached.
            if (TabPagerFragment.getOffscreenPageLimit(TabPagerFragment.this) > 0
                    && BaseLazyFragment.class.isInstance(object)
                    && TabPagerFragment.this.shouldDestroyFragment(position, (BaseLazyFragment) object)) {
                Fragment fragment = (Fragment) object;
                if (this.currentTransaction == null) {
                    this.currentTransaction = this.fragmentManager.beginTransaction();
                }
                // Pads with nulls so that set(position) stays in range.
                while (this.savedStates.size() <= position) {
                    this.savedStates.add(null);
                }
                // State is saved only for an attached fragment, so instantiateItem can restore it
                // when the page is recreated; otherwise null is stored.
                this.savedStates.set(position, fragment.isAdded() ? this.fragmentManager.saveFragmentInstanceState(fragment) : null);
                this.fragments.set(position, null);
                this.currentTransaction.remove(fragment);
                // Also dropped from the outer map, so instantiateItem creates a new instance for
                // this position.
                TabPagerFragment.this.fragments.remove(Integer.valueOf(position));
            }
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            Fragment fragment;
            // A child cached in the adapter's list at this position is returned as is; otherwise
            // one is taken from the outer map or created from the tab item.
            if (this.fragments.size() <= position || (fragment = this.fragments.get(position)) == null) {
                if (this.currentTransaction == null) {
                    this.currentTransaction = this.fragmentManager.beginTransaction();
                }
                // The outer map may already hold a keepState child made by loadData.
                Fragment instantiateFragment = TabPagerFragment.this.fragments.get(position);
                if (instantiateFragment == null) {
                    TabItem tabItem = this.tabItems.get(position);
                    BaseLazyFragment created = (BaseLazyFragment) Fragment.instantiate(this.context, tabItem.fragmentClass.getName());
                    Bundle args = tabItem.arguments;
                    if (args != null) {
                        created.setArguments(args);
                    }
                    created.onLoadTaskAttach(tabItem);
                    TabPagerFragment.this.onFragmentCreated(created, position);
                    instantiateFragment = created;
                }
                BaseLazyFragment lazyFragment = (BaseLazyFragment) instantiateFragment;
                fragment = lazyFragment;
                // Restores state saved by destroyItem, if any.
                if (this.savedStates.size() > position) {
                    Fragment.SavedState savedState = this.savedStates.get(position);
                    if (savedState != null) {
                        fragment.setInitialSavedState(savedState);
                    }
                }
                while (this.fragments.size() <= position) {
                    this.fragments.add(null);
                }
                // New children start with their menu hidden and not user-visible; switchFragment
                // makes the selected one visible.
                fragment.setMenuVisibility(false);
                lazyFragment.setUserVisibleHint(false);
                this.fragments.set(position, fragment);
                // A hintPending child was already added by loadData, so it is only unflagged, not
                // added twice.
                if (!lazyFragment.hintPending) {
                    this.currentTransaction.add(viewGroup.getId(), fragment);
                } else {
                    lazyFragment.hintPending = false;
                }
            }
            // Every returned child is recorded in the outer map by position.
            TabPagerFragment.this.fragments.put(position, (BaseLazyFragment) fragment);
            return fragment;
        }

        /**
         * Does nothing; transactions are begun on demand in instantiateItem and destroyItem.
         */
        @Override
        public void startUpdate(ViewGroup viewGroup) {
        }
    }

    /**
     * Static accessors used by the inner adapter.
     */
    public static int getOffscreenPageLimit(TabPagerFragment fragment) {
        return fragment.offscreenPageLimit;
    }

    public static void selectFragment(TabPagerFragment fragment, int index) {
        fragment.switchFragment(index);
    }

    public static int getSelectedIndex(TabPagerFragment fragment) {
        return fragment.selectedIndex;
    }
}
