/*
 * Builds a horizontally paged emoji grid. Each constructor calls initViews, which inflates the
 * panel layout, connects the delete button to EmojiDeleteListener, and sets up a GridLayoutManager
 * with an EmojiSnapHelper. It then attaches a FeedAdapter whose click hook is installed before
 * setAdapter. Finally it reorders the EmojiManager emojis page by page, pads the last page with
 * null entries and adds one EmojiItemAdapter per slot.
 */
package emoji.input

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.LogHelper
import app.recycler.items.FeedAdapter
import app.recycler.items.EmojiClickHandler as ItemClickHook
import app.recycler.items.ItemViewHolder
import e.n.b.d.emoji.EmojiEntry
import e.n.b.d.emoji.EmojiManager
import e.n.b.d.emoji.EmojiMarker
import emoji.input.adapter.EmojiItemAdapter
import app.chat.ui.common.emoji.pager.EmojiSnapHelper
import app.chat.ui.common.emoji.pager.data.EmojiPagination

import com.zenrodor.colombo.common.emoji.recyclerviewindicator.CirclePageIndicator

import sg.olaa.chat.R

class EmojiPanelView : FrameLayout {

  /**
   * EmojiDeleteListener reads this on every delete click and casts it to ChatPresenterCallback;
   * while it is null, a delete click does nothing.
   */
  var listener: EmojiMarker? = null

  constructor(context: Context) : super(context) {
    initViews()
  }

  constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
    initViews()
  }

  constructor(context: Context, attributeSet: AttributeSet, int: Int) : super(context, attributeSet, int) {
    initViews()
  }

  fun setEmojiClickListener(listener: EmojiMarker) {
    this.listener = listener
  }

  lateinit var mEmojiListView: RecyclerView
  lateinit var mCirclePageIndicator: CirclePageIndicator
  lateinit var mPanelAdapter: FeedAdapter
  lateinit var mGridLayoutManager: GridLayoutManager
  var rowCount = 5
  var columnCount = 7

  lateinit var mDeleteView: View

  fun initViews() {
    mEmojiListView = LogHelper.inflateAndFind(this, R.layout.layout_emoji_panel, this, true, R.id.emoji_panel_list) as RecyclerView

    mCirclePageIndicator = findViewById<CirclePageIndicator>(R.id.emoji_panel_indicator)!!
    mDeleteView = findViewById<View>(R.id.emoji_delete)!!

    mDeleteView.setOnClickListener(EmojiDeleteListener(this))

    mEmojiListView.setHasFixedSize(true)
    mPanelAdapter = FeedAdapter()
    // With a horizontal orientation the span count is the number of rows, so items fill each
    // column from top to bottom before moving right.
    mGridLayoutManager = GridLayoutManager(context, rowCount, GridLayoutManager.HORIZONTAL, false)
    mEmojiListView.layoutManager = mGridLayoutManager
    val snapHelper = EmojiSnapHelper()
    if (snapHelper.row <= 0) {
      throw IllegalArgumentException("row must be greater than zero")
    }
    snapHelper.row = rowCount
    if (snapHelper.column <= 0) {
      throw IllegalArgumentException("column must be greater than zero")
    }
    snapHelper.column = columnCount
    snapHelper.attachToRecyclerView(mEmojiListView)
    val itemClickListener = EmojiItemClickListener(this)
    // The hook must be in place before setAdapter further down, or this check throws.
    if (mPanelAdapter.isAttached && mPanelAdapter.itemClickHook == null) {
      throw IllegalStateException("setOnItemClickListener must be called before the RecyclerView#setAdapter")
    }
    if (!mPanelAdapter.isAttached && mPanelAdapter.itemClickHook == null) {
      val hook = ItemClickHook(mPanelAdapter, ItemViewHolder::class.java)
      mPanelAdapter.itemClickHook = hook
      mPanelAdapter.addEventHook(hook)
    }
    mPanelAdapter.onItemClickListener = itemClickListener
    mEmojiListView.adapter = mPanelAdapter
    mCirclePageIndicator.setRecyclerView(mEmojiListView)
    mCirclePageIndicator.setPageColumn(columnCount)
    val emojis = EmojiManager.instance.emojis
    val list = ArrayList<EmojiItemAdapter>()
    val pagination = EmojiPagination<EmojiEntry>(columnCount)
    // A null or empty emoji list throws, so the panel cannot be built without emojis.
    if (emojis == null || emojis.size == 0) {
      throw IllegalArgumentException("data list must be not null or size must > 0")
    }
    // The grid fills column by column, so each page is reordered to read row by row
    val pagedEmojis = ArrayList<EmojiEntry?>()
    // Total is rounded up to whole pages: with 5 rows, 7 columns and 80 emojis, 80 % 35 is 10, so
    // total becomes 35 * (2 + 1) = 105; with fewer emojis than one page, total stays at one page.
    var total = pagination.rows * pagination.columns
    val size = emojis.size
    if (size >= total) {
      if (size % total == 0) {
        total = size
      } else {
        total *= size / total + 1
      }
    }
    for (i in 0 until total) {
      val rows = pagination.rows
      val columns = pagination.columns
      val pageSize = rows * columns
      val page = i / pageSize
      val pagePosition = i % pageSize
      val row = pagePosition % rows
      val offset = when (row) {
        0 -> 0
        1 -> columns
        2 -> columns * 2
        3 -> columns * 3
        else -> columns * 4
      }
      // Each slot index is the page start plus the column (pagePosition / rows) plus the row
      // offset: with 5 rows and 7 columns, i = 6 is row 1, column 1, so index = 0 + 1 + 7 = 8.
      val index = page * pageSize + pagePosition / rows + offset
      if (index >= 0 && index < size) {
        pagedEmojis.add(emojis[index])
      } else {
        // Slots past the end of the list become null items, which EmojiItemAdapter shows with its
        // image hidden.
        pagedEmojis.add(null)
      }
    }
    for (emoji in pagedEmojis) {
      list.add(EmojiItemAdapter(emoji))
    }
    mPanelAdapter.addItems(list)
  }

}
