/*
 * Extends RecyclerView with load-more bookkeeping: it remembers the adapter when it is a
 * ListAdapter, the layout manager's kind and reverse flag, and a loading flag. A scroll listener
 * attached in the constructor can read these through the static accessors. startLoading,
 * stopLoading and finishLoading set or clear the flag and then either post a runnable to this view
 * or set the adapter's load state.
 */
package com.zenrodor.framework.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.recycler.items.ListAdapter;
import ui.widget.LoadMoreScrollListener;
import ui.widget.ScrollBottomRunnable;
import ui.widget.ScrollTopRunnable;

public class LoadMoreRecyclerView extends RecyclerView {
    public boolean reverseLayout = false;
    public boolean loading = false;
    /**
     * Starts at 0 and is only stored here; setVisibleThreshold changes it and getVisibleThreshold
     * reads it.
     */
    public int visibleThreshold = 0;
    public ListAdapter loadMoreAdapter;
    /**
     * 0 for LinearLayoutManager, 1 for GridLayoutManager, 2 for StaggeredGridLayoutManager, set by
     * setLayoutManager.
     */
    public int layoutType;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public OnLoadMoreListener onLoadMoreListener;

    public static interface OnLoadMoreListener {
        public void onLoadMore();
        public void onRetry();
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so each instance gets exactly one
     * LoadMoreScrollListener.
     */
    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnScrollListener(new LoadMoreScrollListener(this));
    }

    /**
     * Without a ListAdapter the list reports no more data, and load-more as disabled.
     */
    public static boolean isNoMoreData(LoadMoreRecyclerView view) {
        ListAdapter adapter = view.loadMoreAdapter;
        return adapter == null || adapter.noMoreData;
    }

    public static OnLoadMoreListener getOnLoadMoreListener(LoadMoreRecyclerView view) {
        return view.onLoadMoreListener;
    }

    public static int getLayoutType(LoadMoreRecyclerView view) {
        return view.layoutType;
    }

    /**
     * False without a ListAdapter, so a plain adapter reports load-more as off.
     */
    public static boolean isLoadMoreEnabled(LoadMoreRecyclerView view) {
        ListAdapter adapter = view.loadMoreAdapter;
        return adapter != null && adapter.loadMoreEnabled;
    }

    public static boolean isReverseLayout(LoadMoreRecyclerView view) {
        return view.reverseLayout;
    }

    public static int getVisibleThreshold(LoadMoreRecyclerView view) {
        return view.visibleThreshold;
    }

    public static boolean isLoadInProgress(LoadMoreRecyclerView view) {
        return view.loading;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Only a ListAdapter or null replaces loadMoreAdapter; any other adapter leaves the
        // previous reference in place.
        if (adapter == null || ListAdapter.class.isInstance(adapter)) {
            loadMoreAdapter = (ListAdapter) adapter;
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // GridLayoutManager is tested first because it extends LinearLayoutManager and would
        // otherwise be typed 0. Any other manager throws before super is called, and a null one
        // throws NullPointerException at getClass().
        if (GridLayoutManager.class.isInstance(layout)) {
            layoutType = 1;
            reverseLayout = ((GridLayoutManager) layout).getReverseLayout();
        } else if (LinearLayoutManager.class.isInstance(layout)) {
            layoutType = 0;
            reverseLayout = ((LinearLayoutManager) layout).getReverseLayout();
        } else if (StaggeredGridLayoutManager.class.isInstance(layout)) {
            layoutType = 2;
            reverseLayout = ((StaggeredGridLayoutManager) layout).getReverseLayout();
        } else {
            throw new IllegalArgumentException(String.format("layout[%s] is not supported",
                    layout.getClass().getSimpleName()));
        }
        super.setLayoutManager(layout);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void startLoading() {
        this.loading = true;
        // post queues the runnable on the view's UI thread, so it runs after the current call
        // returns.
        post(new ScrollBottomRunnable(this));
    }
    public void stopLoading() {
        this.loading = false;
        // Only stopLoading touches the adapter; without a ListAdapter it just clears the flag.
        if (loadMoreAdapter != null) {
            loadMoreAdapter.setLoadState(2);
        }
    }
    public void finishLoading() {
        this.loading = false;
        post(new ScrollTopRunnable(this));
    }
    public boolean isLoading() {
        return loading;
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    @Deprecated
    public void setLoading(boolean loading) {
        this.loading = loading;
    }



}
