/*
 * Hosts the quick say-hi phrase list. Each constructor inflates the layout and sets up a vertical
 * RecyclerView with a FeedAdapter that uses SayHiQuickBinder for its rows. Callers supply phrases
 * through setSayHiQuick, which rebuilds the whole item list. They also set the click listener,
 * which the binder reads through the internal listener property.
 */
package app.chat.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.item.QuickSayHiItem
import app.chat.item.QuickSayHiItem.QuickSayHiHolder
import app.recycler.items.FeedAdapter
import com.zenrodor.framework.domain.SayHiQuick
import sg.olaa.chat.R

class SayHiQuickPanel : FrameLayout {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: FeedAdapter
    private var quickList: List<SayHiQuick> = ArrayList()
    /**
     * Internal so that SayHiQuickBinder can read it; only setSayHiQuickClickListener writes it.
     */
    internal var listener: SayHiQuickClickListener? = null
        private set

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * This interface has no members; SayHiQuickBinder casts it to ChatBarCallback to reach an
     * activity.
     */
    interface SayHiQuickClickListener

    fun setSayHiQuick(quickList: List<SayHiQuick>) {
        // The new list replaces the old one instead of being merged with it, so an empty list
        // clears the panel.
        this.quickList = quickList
        updateAdapter()
    }

    fun setSayHiQuickClickListener(listener: SayHiQuickClickListener) {
        this.listener = listener
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_say_hi_quick_panel, this, true)
        recyclerView = findViewById(R.id.say_hi_quick_list)!!
        adapter = FeedAdapter()
        adapter.addBinder(SayHiQuickBinder(this, QuickSayHiHolder::class.java))
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Property initializers run before constructor bodies, so quickList is already an empty
        // list here and the adapter starts with no rows.
        updateAdapter()
    }

    private fun updateAdapter() {
        val quickItemList: MutableList<QuickSayHiItem> = ArrayList()
        for (quickSayHi in quickList) {
            val item = QuickSayHiItem(quickSayHi)
            quickItemList.add(item)
        }
        // the last entry is drawn without a divider
        if (quickItemList.size > 0) {
            // With three phrases, only the third gets showDivider false; an empty list skips this
            // step.
            val lastItem = quickItemList[quickItemList.size - 1]
            lastItem.showDivider = false
        }
        // Each call builds fresh QuickSayHiItem objects, so no per-item state carries over between
        // calls.
        adapter.replaceItems(quickItemList)
    }
}
