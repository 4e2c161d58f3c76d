/*
 * When run, sets the view's loadMoreAdapter load state to 1. The adapter is read at run time, and
 * nothing happens if it is null then.
 */
package ui.widget;

import app.recycler.items.ListAdapter;

import com.zenrodor.framework.ui.LoadMoreRecyclerView;

public class ScrollBottomRunnable implements Runnable {

    public final LoadMoreRecyclerView view;

    public ScrollBottomRunnable(LoadMoreRecyclerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        ListAdapter loadMoreAdapter = view.loadMoreAdapter;
        if (loadMoreAdapter != null) {
            loadMoreAdapter.setLoadState(1);
        }
    }
}
