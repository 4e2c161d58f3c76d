/*
 * Fragment base that defers data loading and toolbar menu setup until its page is shown to the
 * user. Loading is tried from onActivityCreated, the first onResume and setUserVisibleHint(true),
 * each guarded by readiness or loaded checks; onLazyLoad then installs this page's menu in the
 * nearest toolbar and calls onVisible. The boolean fields hold the lifecycle state shared by those
 * paths, while a hosting BaseActivity drives onVisible and markPaused and a pager adapter drives
 * the visibility hint.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galravan.mdlog.MDLog;
import com.zenrodor.framework.ui.toolbar.CompatAppbarLayout;

import java.lang.ref.WeakReference;

import common.thread.BackgroundExecutor;
import app.log.ResourceIds;
import app.tabs.items.TabItem;
import app.framework.core.view.toolbar.ToolbarHolder;

public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * Set true by onLazyLoad and false by onPaused; isReadyToLoad requires it.
     */
    public boolean userVisible = false;
    /**
     * resumed and paused are always set as opposites by onVisible and markPaused; onLazyLoad
     * returns early while resumed, and onPaused returns early while paused.
     */
    public boolean resumed = false;
    public boolean paused = false;
    /**
     * Only changes once onCreateView has run; after onLazyLoad sets it true, later onLazyLoad
     * calls skip menu inflation.
     */
    public boolean menuEnabled;

    /**
     * Makes the loading branch of onResume run only on the first resume of this instance.
     */
    public boolean resumeHandled = false;
    public boolean viewCreated = false;
    /**
     * While true, onLazyLoad exits without work; under a TabPagerFragment parent it stays set,
     * otherwise the first such call clears it.
     */
    public boolean hintPending = false;
    public boolean firstStart = true;

    public void onHidden() {

    }

    /**
     * The first call runs onFirstStart and clears firstStart; every later call runs
     * onFirstVisible.
     */
    public void onVisible() {
        this.resumed = true;
        this.paused = false;
        if (!firstStart) {
            onFirstVisible();
        } else {
            onFirstStart();
            firstStart = false;
        }
    }

    public void markPaused() {
        this.resumed = false;
        this.paused = true;
    }

    public boolean isLazyResumed() {
        return resumed;
    }

    public void onFirstVisible() {
        // do nothing
    }

    public void onFirstStart() {
        // do nothing
    }

    public void setUserVisible(boolean visible) {
        this.userVisible = visible;
    }

    public void setMenuEnabled(boolean enable) {
        // Calls made before the view exists are ignored.
        if (viewCreated) {
            this.menuEnabled = enable;
        }
    }

    @Override
    public boolean isReadyToLoad() {
        // Adds the user-visible requirement to the inherited readiness check.
        return super.isReadyToLoad() && isUserVisible();
    }

    /////////////////////////////
    // lifecycle
    ////////////////////////////
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        fragmentOnActivityCreated(savedInstanceState);
        activityCreated = true;

        // A result that arrived before the activity was created is delivered now and then cleared.
        if (hasPendingResult) {
            dispatchFragmentResult(pendingRequestCode, pendingResultCode, pendingResultData);
            hasPendingResult = false;
        }

        // Async pages load through a DeferredLoader posted to the background executor; synchronous
        // pages that are ready run prepareData and finishLoad here.
        if (isAsyncLoad()) {
            BackgroundExecutor.post(new DeferredLoader(this));
        } else if (isReadyToLoad()) {
            prepareData();
            finishLoad();
        }

        // For synchronous pages still not reporting isLoaded, loadData and finishLoad run here
        // regardless of visibility.
        if (isAsyncLoad() || isLoaded()) return;
        loadData();
        finishLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // reuse the cached content view if it is still alive
        WeakReference<View> viewRef = this.contentViewRef;
        // The content view is held weakly, so once it has been collected a fresh layout is
        // inflated; initViews and observeViewModel run again even when the cached view is reused.
        View view;
        if (viewRef != null && viewRef.get() != null) {
            view = this.contentViewRef.get();
        } else {
            view = inflater.inflate(getLayout(), container, false);
            this.contentViewRef = new WeakReference<>(view);
        }

        ToolbarHolder holder = new ToolbarHolder();
        View appbarView = findViewById(ResourceIds.appbar_id);
        View toolbarView = findViewById(ResourceIds.toolbar_id);
        // Holder fields are filled only when the found views have the expected types.
        if (appbarView != null && appbarView instanceof CompatAppbarLayout) {
            holder.appbar = appbarView;
        }
        if (toolbarView != null && toolbarView instanceof Toolbar) {
            holder.toolbar = (Toolbar) toolbarView;
        }
        toolbarHolder = holder;
        toolbar = toolbarHolder.toolbar;
        toolbarInitialized = true;
        initViews(view);
        observeViewModel();
        viewsInitialized = true;
        viewCreated = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!resumeHandled) {
            // Uses the inherited readiness check, which skips the user-visible requirement, so the
            // first resume can load a page not yet shown.
            if (super.isReadyToLoad()) {
                loadData();
                finishLoad();
                onLazyLoad();
            } else if (isLoaded() && isUserVisible()) {
                onLazyLoad();
            }
            resumeHandled = true;
        }
    }

    /////////////////////////////
    // lazy visible & load
    ////////////////////////////
    public void onPaused() {
        // Already-paused fragments are left alone; markPaused applies only while the view is
        // alive.
        if (paused) return;
        setUserVisible(false);
        if (isViewAlive()) {
            markPaused();
        }
    }

    public void onStopLazy() {

    }

    public void onLazyLoad() {
        if (resumed) return;

        if (hintPending) {
            // Inside a TabPagerFragment the pending hint is kept, so every call returns here until
            // it is cleared elsewhere.
            if (getParentFragment() instanceof TabPagerFragment) return;

            hintPending = false;
            return;
        }

        if (isViewAlive()) {
            setUserVisible(true);
            if (!isMenuEnabled()) {
                Toolbar toolbar = getToolbar();
                if (toolbar != null) {
                    int menuResId = getMenuResId();
                    Toolbar.OnMenuItemClickListener menuItemClickListener = getMenuItemListener();
                    // A pager with no menu of its own, marked by a negative id, borrows the
                    // current child page's menu id and listener.
                    if (menuResId < 0 && this instanceof TabPagerFragment) {
                        BaseLazyFragment curLazyFragment = ((TabPagerFragment) this).getCurrentFragment();
                        if (curLazyFragment != null) {
                            menuResId = curLazyFragment.getMenuResId();
                            menuItemClickListener = curLazyFragment.getMenuItemListener();
                        }
                    }

                    // Zero or negative ids just clear the menu; an exception while inflating is
                    // logged and does not stop onVisible below.
                    if (menuResId > 0) {
                        try {
                            toolbar.getMenu().clear();
                            toolbar.inflateMenu(menuResId);
                            toolbar.setOnMenuItemClickListener(menuItemClickListener);
                            onMenuReady();
                        } catch (Exception e) {
                            MDLog.printErrStackTrace("commonutil", e);
                        }
                    } else {
                        toolbar.getMenu().clear();
                    }
                }
            }
        }
        // Reached whenever the early returns were passed, even if the view is not alive.
        onVisible();
        setMenuEnabled(true);
    }

    public int getMenuResId(){
        return -1;
    }

    public Toolbar.OnMenuItemClickListener getMenuItemListener(){
        return null;
    }

    public void onMenuReady() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible triggers work: a ready page loads and runs onLazyLoad, and an
        // already loaded visible page just runs onLazyLoad.
        if (getUserVisibleHint()) {
            if (isReadyToLoad()) {
                loadData();
                finishLoad();
                onLazyLoad();
            } else if (isLoaded() && isUserVisible()) {
                onLazyLoad();
            }
        }
    }

    public void onLoadTaskAttach(TabItem tabItem) {

    }

    public void onDestroyLazy() {

    }

    /**
     * 初始化Toolbar
     */
    public Toolbar getToolbar() {
        // Searches its own cached or found toolbar, then the parent lazy fragment's findToolbar,
        // then the hosting BaseActivity's toolbar, returning null if none exists; only the first
        // result is cached in the field.
        if (toolbar == null) {
            toolbar = findToolbar();
        }
        if (toolbar != null) return toolbar;

        Fragment fragment = getParentFragment();
        if (fragment instanceof BaseLazyFragment) {
            return ((BaseLazyFragment) fragment).findToolbar();
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).getToolbarView();
        }

        return null;
    }


    /////////////////////////////
    // getter and setter
    ////////////////////////////
    public boolean isUserVisible() {
        return userVisible;
    }

    public boolean isMenuEnabled() {
        return menuEnabled;
    }
}
