/*
 * Reports each exposable list item once, when it becomes visible. attachTo binds the adapter and
 * registers two triggers, a scroll-idle listener through ScrollPosHelper and a pre-draw listener,
 * and both end in exposeRange.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import app.recycler.items.ItemsAdapter as SimpleCementAdapter

class ExposureTracker {
    private var adapter: SimpleCementAdapter? = null // 绑定的adapter
    /**
     * Once an item's key is in this set, that item is never reported again for the life of this
     * tracker.
     */
    private val exposedKeys = HashSet<String>() // 曝光过的exposureKey集合

    // 绑定RecyclerView并添加各类监听
    fun attachTo(recyclerView: RecyclerView) {
        if (recyclerView.adapter !is SimpleCementAdapter) {
            // adapter不匹配，跳过
            return
        }
        adapter = recyclerView.adapter as SimpleCementAdapter // 绑定adapter
        // 设置滚动监听器，仅当滚动结束时记录曝光位置
        val helper = ScrollPosHelper(ScrollCallbackForwarder(this))
        helper.attachPositionListener(recyclerView)

        // 设置PreDraw监听器，每次绘制前上报当前可见范围的曝光
        recyclerView.viewTreeObserver.addOnPreDrawListener(PreDrawListener(this, recyclerView))
    }

    // 上报指定范围的曝光数据
    fun exposeRange(first: Int, last: Int) {
        // Does nothing until attachTo has bound an adapter of the matching type.
        val adapter = adapter ?: return
        for (index in first..last) {
            val item = adapter.getItem(index)
            if (item is Exposable && !exposedKeys.contains(item.exposureKey)) {
                exposedKeys.add(item.exposureKey)    // 记录已上报的曝光唯一键，用于去重
                item.onExposed()                  //上报
            }
        }
    }

    /**
     * Exposable可配合ExposureTracker使用，实现曝光上报, 曝光上报一般在滚动停止后执行
     * */
    interface Exposable {
        fun onExposed()

        val exposureKey: String
    }
}
