/*
 * Decides when a LoadMoreRecyclerView should ask for more items. onScrolled updates nearEnd, and
 * for linear and grid layouts also atEdge, from the layout manager's positions. When no load is in
 * progress and load-more is enabled, it calls startLoading and then the listener's onLoadMore.
 * When scrolling goes idle, onScrollStateChanged may call onRetry and then clears both flags.
 * Layout types 0, 1 and 2 are cast to linear, grid and staggered-grid managers, so a mismatched
 * manager throws ClassCastException.
 */
package ui.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenrodor.framework.ui.LoadMoreRecyclerView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final LoadMoreRecyclerView recyclerView;
    /**
     * Both flags carry over between scroll events and are cleared only when scrolling goes idle.
     */
    public boolean nearEnd = false;
    public boolean atEdge = false;

    public LoadMoreScrollListener(LoadMoreRecyclerView loadMoreRecyclerView) {
        this.recyclerView = loadMoreRecyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // 当滑动状态处于静止状态时
                if (atEdge) {
                    // This retry path runs only when load-more is disabled, the opposite of the
                    // condition onScrolled needs to start a load.
                    if (!LoadMoreRecyclerView.isLoadMoreEnabled(this.recyclerView)
                            && LoadMoreRecyclerView.getOnLoadMoreListener(this.recyclerView) != null
                            && this.recyclerView.getLayoutManager() != null) {

                        // With 20 items, onRetry fires once the last visible position is 19.
                        int totalItemCount = this.recyclerView.getLayoutManager().getItemCount();
                        // 获取最后一个显示的ItemPosition，瀑布流布局时保持为0
                        int lastVisibleItem = 0;

                        int loadMoreType = LoadMoreRecyclerView.getLayoutType(this.recyclerView);
                        // Any type other than 0 or 1 keeps lastVisibleItem at 0, so onRetry then
                        // fires only when there is at most one item.
                        switch (loadMoreType) {
                            case 0:
                                //默认使用 线性摆布
                                lastVisibleItem = ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                                break;
                            case 1:
                                lastVisibleItem = ((GridLayoutManager) this.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                                break;
                        }

                        // 判断是否滑动到了最底部
                        if (lastVisibleItem >= totalItemCount - 1) {
                            // 接口回调
                            LoadMoreRecyclerView.getOnLoadMoreListener(this.recyclerView).onRetry();
                        }
                    }
                }

                break;

        }
        // Placed after the idle case so that atEdge is read before it is cleared.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            nearEnd = false;
            atEdge = false;
        }
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Reversed layouts take only this branch. They check for a load only on upward scrolls (dy
        // < 0) of a type-0 layout, and nearEnd becomes true exactly when position 0 is the first
        // visible item.
        if (LoadMoreRecyclerView.isReverseLayout(this.recyclerView)) {// 如果正在刷新
            if (dy < 0 && LoadMoreRecyclerView.getLayoutType(this.recyclerView) == 0) {
                //判断是否滚动到了最顶部
                 nearEnd = ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() ==0?true:false;
                if (!LoadMoreRecyclerView.isLoadInProgress(this.recyclerView)&&LoadMoreRecyclerView.isLoadMoreEnabled(this.recyclerView)) {
                    if (nearEnd&&LoadMoreRecyclerView.getOnLoadMoreListener(this.recyclerView) != null) {
                        this.recyclerView.startLoading();
                        LoadMoreRecyclerView.getOnLoadMoreListener(this.recyclerView).onLoadMore();
                    }
                }
            }
            // Returning here skips the forward check below.
            return;
        } else {
            // dy是recyclerview在y轴上的偏移，反向布局时按反方向判断
            if ((dx > 0 || dy > 0) && !LoadMoreRecyclerView.isReverseLayout(this.recyclerView)
                    || (dx < 0 || dy < 0) && LoadMoreRecyclerView.isReverseLayout(this.recyclerView)) {
                // The layout is never reversed inside this branch, so the enclosing test reduces
                // to dx > 0 or dy > 0.
                int lastVisibleItem = 0;
                int firstVisibleItem = 0;

                if (LoadMoreRecyclerView.getLayoutType(this.recyclerView) == 2) {
                    // 瀑布流布局：任一列到达阈值位置即视为接近末尾
                    int totalItemCount = this.recyclerView.getLayoutManager().getItemCount();
                    // Passing null makes the manager allocate the array, with one entry per span.
                    int[] lastVisiblePositions = ((StaggeredGridLayoutManager) this.recyclerView.getLayoutManager()).findLastVisibleItemPositions((int[]) null);

                    if (lastVisiblePositions != null && lastVisiblePositions.length > 0) {
                        for (int i = 0; i < lastVisiblePositions.length; i++) {
                            // Any column at or past the threshold counts: with 50 items and
                            // threshold 5, a column reporting position 44 or later sets nearEnd;
                            // otherwise nearEnd stays as it was until idle.
                            if (lastVisiblePositions[i] >= (totalItemCount - 1 - LoadMoreRecyclerView.getVisibleThreshold(this.recyclerView))) {
                                nearEnd = true;
                                break;
                            }
                        }
                    }

                } else {
                    // firstVisibleItem here holds the count of attached child views, not a
                    // position, and lastVisibleItem below holds the first visible position.
                    firstVisibleItem = this.recyclerView.getLayoutManager().getChildCount();
                    int totalItemCount = this.recyclerView.getLayoutManager().getItemCount();

                    int loadMoreType = LoadMoreRecyclerView.getLayoutType(this.recyclerView);
                    switch (loadMoreType) {
                        case 0:
                            //默认使用 线性摆布
                            lastVisibleItem = ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            break;
                        case 1:
                            lastVisibleItem = ((GridLayoutManager) this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    }

                    int visibleItemCount = totalItemCount - firstVisibleItem;
                    // This is equivalent to first position + child count >= total - threshold.
                    // With 50 items, 10 children and threshold 2, first position 38 gives 40 <=
                    // 40, so nearEnd is set. atEdge needs a first position of 40 or more.
                    nearEnd = visibleItemCount <= lastVisibleItem + LoadMoreRecyclerView.getVisibleThreshold(this.recyclerView) ? true : false;
                    atEdge = visibleItemCount <= lastVisibleItem?true:false;

                }

                // 未在加载且已接近末尾时加载更多
                if (!LoadMoreRecyclerView.isLoadInProgress(this.recyclerView)&&LoadMoreRecyclerView.isLoadMoreEnabled(this.recyclerView)) {
                    if (nearEnd&&LoadMoreRecyclerView.getOnLoadMoreListener(this.recyclerView) != null) {
                        // startLoading runs before onLoadMore. nearEnd stays set until idle, so
                        // each later scroll event re-tests this guard while it holds.
                        this.recyclerView.startLoading();
                        LoadMoreRecyclerView.getOnLoadMoreListener(this.recyclerView).onLoadMore();
                    }
                }
            }
        }
    }

}
