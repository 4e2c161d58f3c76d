/*
 * When run, sets the view's loadMoreAdapter load state to 0. The adapter is read at run time, and
 * nothing happens if it is null then.
 */
package ui.widget;

import app.recycler.items.ListAdapter;

import com.zenrodor.framework.ui.LoadMoreRecyclerView;

public class ScrollTopRunnable implements Runnable {

    public final LoadMoreRecyclerView view;

    public ScrollTopRunnable(LoadMoreRecyclerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        ListAdapter loadMoreAdapter = view.loadMoreAdapter;
        if (loadMoreAdapter != null) {
            loadMoreAdapter.setLoadState(0);
        }
    }
}
