/*
 * Holds the last seen scroll positions and a listener. It attaches one of two scroll listeners,
 * and each one reads and updates those positions when scrolling stops. Both attach methods accept
 * only a LinearLayoutManager and throw otherwise.
 */
package app.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollPosHelper(val onScrollPosChangedListener: OnScrollPosChangedListener) {
    interface OnScrollPosChangedListener {
        fun onPositionChanged(position: Int)
        fun onExposeRange(first: Int, last: Int)
        fun onHideRange(first: Int, last: Int)
    }

    /**
     * Both positions start at 0 and are shared with the attached listener. The range listener
     * stores them crossed, so this field receives the last visible position.
     */
    var firstVisiblePos = 0
    var lastVisiblePos = 0

    /**
    * 设置滚动监听器，仅当滚动结束时记录曝光位置
    * */
    fun attachPositionListener(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            recyclerView.addOnScrollListener(LinearPositionScrollListener(this, manager))
        } else {
            throw RuntimeException("this helper isn't support non LinearLayoutManager")
        }
    }

    /**
     * 设置滚动监听器，同时记录滚动区间起始及结束位置，滚动过程不触发上报
     * */
    fun attachRangeListener(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            recyclerView.addOnScrollListener(LinearRangeScrollListener(this, manager))
        } else {
            throw RuntimeException("this helper isn't support non LinearLayoutManager")
        }
    }
}
