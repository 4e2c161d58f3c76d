/*
 * A frame layout that shows one filter group: a title, and under it a grid of condition items.
 * bind must run before getAdapter, because the views and adapter are lateinit and only bind
 * assigns them. bind inflates the layout into this view, fills a FeedAdapter with one
 * GenderFilterItem per condition, and attaches a FeedFilterAdapter binder that receives this view
 * and the config.
 */
package app.explore.nearby

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.LogHelper
import app.nearby.ui.GenderFilterItem
import app.recycler.items.FeedAdapter
import app.recycler.items.ListItem
import com.app.framework.recycler.decoration.SpacingDecoration as GridSpacingItemDecoration
import common.util.DisplayUtils as DimenUtils
import com.zenrodor.framework.domain.FeedFilterConfig
import com.zenrodor.view.OlaaTextView
import sg.olaa.chat.R

class FilterItemView : FrameLayout{

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr : Int)
        : super(context, attributeSet, defStyleAttr)

    private lateinit var title: OlaaTextView

    private lateinit var recyclerView : RecyclerView

    private lateinit var adapter: FeedAdapter

    fun getAdapter() : FeedAdapter {
        return adapter
    }

    fun bind (columns : Int, data : FeedFilterConfig){
        title = LogHelper.inflateAndFind(
            this, R.layout.layout_feed_filter_item, this, true,
            R.id.tv_title
        ) as OlaaTextView
        title.text = data.displayName
        recyclerView = findViewById(R.id.recyclerView)!!
        recyclerView?.layoutManager = GridLayoutManager(recyclerView.context, columns)
        // With no item animator, item changes redraw at once without animation.
        recyclerView.itemAnimator = null
        adapter = FeedAdapter()
        // A null conditions list gives an empty grid instead of failing.
        val subList = data.conditions ?: emptyList()
        val newList = mutableListOf<ListItem<*>>()
        subList.forEach {
            newList.add(GenderFilterItem(it))
        }
        // The adapter's current footer item is passed back, so the footer is kept.
        adapter.replaceItems(newList, adapter.footerItem)
        // set binder
        adapter.addBinder(FeedFilterAdapter(this, data, GenderFilterItem.GenderFilterViewHolder::class.java))
        recyclerView.adapter = adapter
        // The decoration spaces cells 12 dp apart, converted to pixels for the device; with
        // columns 3 the grid has three cells per row.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(columns, DimenUtils.dpToPx(12f), false))
    }

}
