/*
 * Shows up to six profile photos in a two-row, three-column grid of cells, all inflated from one
 * item layout and sized to a fixed width-to-height ratio. imageList is the source of truth.
 * Assigning it or calling refreshCells rebinds every cell from the list, and list position equals
 * cell position. Each bound cell keeps its Image as the tag of its delete view and the image's
 * hash code as its own tag, and insertImage and CellAreaStore read these back. onLayout records
 * each cell's rectangle in cellAreaStore.
 */
package com.zenrodor.colombo.common.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import common.util.DisplayUtils
import com.zenrodor.framework.domain.Image
import ui.draggrid.OnItemMoveListener
import app.dragsort.DragSortTouchListener
import app.photo.AvatarClickListener
import app.photo.CellClickListener
import app.photo.CellDragRunnable
import app.photo.ImageLoadCallback
import app.photo.MoveDragCompleteFunction
import app.photo.SwapCellFunction
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import sg.olaa.chat.R

/**
 * The six children are added once, in initViews; onMeasure and onLayout then size and place them
 * by their own grid arithmetic.
 */
class EditPhotoView : FrameLayout {
    /**
     * 6个图片
     */
    lateinit var layouts: Array<View>
    /**
     * The setter copies the elements into the existing list instead of swapping the reference, so
     * a list taken from peekImageList stays the live one; every cell is then rebound.
     */
    var imageList: MutableList<Image> = mutableListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            this.refreshCells()
        }

    /**
     * 图片宽度与高度之比
     */
    private val imgRatio = 0.5462185f

    /**
     * 换位照片监听器
     */
    var swapCellListener: ((startIndex: Int, endIndex: Int) -> Unit)? = null
    /**
     * Exposed as a plain field for Java callers; setMoveDragCompleteListener writes the same
     * field.
     */
    @JvmField
    var moveDragCompleteListener: ((View) -> Unit?)? = null

    /**
     * 拖动封装类
     */
    var cellDragWrapper: CellDragWrapper? = null

    /**
     * 记录每张图片显示的区域
     */
    var cellAreaStore: CellAreaStore = CellAreaStore()


    /**
     * Gap in pixels between neighbouring cells, used both between columns and between the two
     * rows.
     */
    var spaceItem: Int = DisplayUtils.dpToPx(10F)

    /**
     * Plain field for Java callers; setOnItemClickListener assigns the same field.
     */
    @JvmField
    var onItemClickListener: AdapterView.OnItemClickListener? = null

    /**
     * Every constructor builds the six cells at once, so layouts is set before any measure, layout
     * or binding call reaches it.
     */
    constructor(context: Context) : super(context) {
        this.initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.initViews(context)
    }

    /**
     * Example: measured width 1080 and spaceItem 30 give imgWidth (1080 - 60) / 3 = 340 and
     * imgHeight 340 / 0.5462185 ≈ 622.46, so each cell is measured at exactly 340 x 622.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // Integer division, so any leftover pixels of the width stay unused at the right edge.
        val imgWidth = (width - spaceItem * 2) / 3
        val imgHeight = imgWidth / imgRatio
        layouts.forEach {
            it.measure(
                View.MeasureSpec.makeMeasureSpec(imgWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(imgHeight.toInt(), View.MeasureSpec.EXACTLY)
            )
        }
        // Keeps the width FrameLayout measured and sets the height to two rows plus one gap, e.g.
        // 622 * 2 + 30 = 1274.
        setMeasuredDimension(
            measuredWidth,
            imgHeight.toInt() * 2 + spaceItem
        )
    }


    /**
     * Positions are computed again from measuredWidth and are relative to this view, so the passed
     * bounds are not used; rects is rebuilt so that index i always holds the rectangle of
     * layouts[i].
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = measuredWidth
        val imgWidth = (width - spaceItem * 2) / 3
        val imgHeight = imgWidth / imgRatio
        cellAreaStore.rects.clear()
        for (i in layouts.indices) {
            // Cells fill row by row; with the numbers above, i = 4 gives row 1, column 1, left
            // 370, top 652, right 710, bottom 1274.
            var row = i / 3
            var column = i % 3
            var cellLeft = (column * (imgWidth + spaceItem))
            var cellTop = ((imgHeight + spaceItem) * row)
            var cellRight = (cellLeft + imgWidth)
            var cellBottom = (cellTop + imgHeight)
            cellAreaStore.rects.add(
                Rect(
                    cellLeft,
                    cellTop.toInt(),
                    cellRight,
                    cellBottom.toInt()
                )
            )
            layouts[i].layout(
                cellLeft,
                cellTop.toInt(),
                cellRight,
                cellBottom.toInt()
            )
        }
    }


    private fun initViews(context: Context?) {
        var view1 = LayoutInflater.from(context).inflate(R.layout.item_edit_photo, this, false)
        var view2 = LayoutInflater.from(context).inflate(R.layout.item_edit_photo, this, false)
        var view3 = LayoutInflater.from(context).inflate(R.layout.item_edit_photo, this, false)
        var view4 = LayoutInflater.from(context).inflate(R.layout.item_edit_photo, this, false)
        var view5 = LayoutInflater.from(context).inflate(R.layout.item_edit_photo, this, false)
        var view6 = LayoutInflater.from(context).inflate(R.layout.item_edit_photo, this, false)
        layouts = arrayOf(view1, view2, view3, view4, view5, view6)
        layouts.forEach {
            // WRAP_CONTENT is only nominal, because onMeasure hands every cell an exact size.
            this.addView(
                it, LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
        // The drag wrapper receives this view in its swap and drag-end callbacks.
        cellDragWrapper = CellDragWrapper()
        cellDragWrapper?.onSwapListener = SwapCellFunction(this)
        cellDragWrapper?.onDragEnd = MoveDragCompleteFunction(this)
    }

    fun setOnItemLongClickListener(itemLongClickListener: AdapterView.OnItemLongClickListener) {
    }

    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Receives the list position of each image that removeImage takes out, including failed
     * uploads dropped during refreshCells or bindCell.
     */
    private var deleteClickListener: OnItemMoveListener? = null

    fun setDeleteClickListener(listener: OnItemMoveListener) {
        this.deleteClickListener = listener
    }

    fun setMoveDragCompleteListener(listener: (View) -> Unit?) {
        this.moveDragCompleteListener = listener
    }

    inner class CellDragWrapper : DragSortTouchListener()

    /**
     * Maps cells to images: rects holds the cell areas from onLayout, and each cell's image lives
     * on its delete view's tag.
     */
    inner class CellAreaStore {
        var rects: MutableList<Rect> = mutableListOf()
        /**
         * Returns the tagged images in cell order, skipping cells whose tag is null, such as empty
         * slots.
         */
        fun collectImages(): List<Image> {
            return layouts.mapNotNull {
                val view = it.findViewById<View>(R.id.delete)
                view?.tag as Image?
            }
        }

        fun setCellImage(index: Int, image: Image?) {
            layouts[index].findViewById<View>(R.id.delete)?.tag = image
        }
    }


    /**
     * Existing images (by equals) only have their cell rebound. Otherwise an index at or past the
     * end appends, and a smaller index replaces that slot: [A, B, C] with (D, 1) becomes [A, D,
     * C], and with (D, 5) becomes [A, B, C, D].
     */
    fun insertImage(image: Image, index: Int) {
        if (imageList.contains(image)) {
            // Finds the cell by the hash-code tag that refreshCells set, and does nothing if no
            // cell carries it.
            val view = findViewWithTag<View>(image.hashCode()) ?: return
            bindCell(view, image, imageList.indexOf(image))
        } else if (index >= imageList.size) {
            imageList.add(image)
            refreshCells()
        } else {
            imageList.removeAt(index)
            imageList.add(index, image)
            refreshCells()
        }
    }

    fun refreshCells() {
        // Drag state and all six image tags are reset first, so a cell that ends up empty keeps no
        // stale image.
        cellDragWrapper?.clearCells()
        for (j in layouts.indices) {
            cellAreaStore.setCellImage(j, null)
        }
        // Fixed at six to match the inflated cells; images past the sixth get no cell.
        for (i in 0 until 6) {
            // Each slot's add button is given its own index, whether the slot is filled or empty.
            layouts[i].findViewById<ImageView>(R.id.add)!!.setOnClickListener(
                CellClickListener(this, i)
            )
            val indexView = layouts[i].findViewById<TextView>(R.id.index)!!
            // Only the first slot shows the primary label.
            if (i == 0) {
                indexView.visibility = View.VISIBLE
                indexView.setBackgroundResource(R.drawable.bg_editphoto_pimary)
                indexView.setText(R.string.word_pimary)
            } else {
                indexView.visibility = View.GONE
            }
            // Failed uploads at position i are dropped until a usable image or the list end is
            // reached. For [A(failed), B], A is removed at i = 0 and B then binds into slot 0.
            while (i < imageList.size && imageList[i].isUploadFailed) this.removeImage(imageList[i])
            if (i < imageList.size) {
                val image = imageList[i]
                // insertImage finds this cell later by this tag.
                layouts[i].tag = image.hashCode()
                bindCell(layouts[i], image, i)
                // Posted to the message queue, so it runs after this binding pass has finished.
                post(CellDragRunnable(this, i))
            } else {
                // An empty slot gets its picture, progress bar and delete button cleared.
                val avatarView = layouts[i].findViewById<ImageView>(R.id.avatar)!!
                avatarView.scaleType = ImageView.ScaleType.FIT_XY
                val progressBar = layouts[i].findViewById<ProgressBar>(R.id.progressBar)!!
                val delete = layouts[i].findViewById<View>(R.id.delete)!!
                avatarView.setImageBitmap(null)
                progressBar.visibility = View.GONE
                delete.visibility = View.GONE
            }
        }
    }

    /**
     * Chooses the cell's look from the upload state: uploading shows progress and hides delete,
     * failed drops the image, success loads the file, and anything else loads the thumbnail.
     */
    fun bindCell(cell: View, image: Image, index: Int) {
        val avatarView = layouts[index].findViewById<ImageView>(R.id.avatar)!!
        val progressBar = cell.findViewById<ProgressBar>(R.id.progressBar)!!
        val deleteView = cell.findViewById<View>(R.id.delete)!!
        avatarView.visibility = View.VISIBLE
        deleteView.visibility = View.VISIBLE
        deleteView.tag = image
        deleteView.setOnClickListener(
            AvatarClickListener(this, avatarView, cell, index)
        )
        if (image.isUploading) {
            deleteView.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            val mLoaderBuilder = ImageLoader.with(context) as ImageRequestBuilder
            mLoaderBuilder.setModel(image.filePath!!)
            mLoaderBuilder.into(avatarView)
        } else if (image.isUploadFailed) {
            // Only the list entry is removed here; the cell's views are not rebound.
            this.removeImage(image)
        } else if (image.isUploadSuccess) {
            deleteView.visibility = View.VISIBLE
            val mLoaderBuilder = ImageLoader.with(context) as ImageRequestBuilder
            mLoaderBuilder.setModel(image.filePath!!)
            mLoaderBuilder.into(avatarView)
            progressBar.visibility = View.GONE
            updateDeleteIcon(index, deleteView)
        } else {
            // Unlike the other branches, the thumbnail goes to an ImageLoadCallback target instead
            // of straight into the ImageView.
            deleteView.visibility = View.VISIBLE
            updateDeleteIcon(index, deleteView)
            val mLoaderBuilder = ImageLoader.with(context) as ImageRequestBuilder
            mLoaderBuilder.setModel(image.thumbnail!!)
            mLoaderBuilder.setTarget(ImageLoadCallback(avatarView))
        }
    }

    /**
     * The single remaining photo in slot 0 shows the edit icon, and every other case shows the
     * delete icon; for example, slot 0 shows delete once a second image exists.
     */
    fun updateDeleteIcon(index: Int, view: View) {
        if (index == 0 && imageList.size == 1) {
            view.findViewById<ImageView>(R.id.deleteIcon)!!.setImageResource(R.drawable.icon_edit_pic)
        } else {
            view.findViewById<ImageView>(R.id.deleteIcon)!!.setImageResource(R.drawable.icon_delete_pic)
        }
    }

    /**
     * 移除图片
     */
    fun removeImage(image: Image) {
        // Found by equals; an unknown image is a no-op. The cell tag at the same position is
        // cleared, but cells are not rebound here.
        val index = imageList.indexOf(image)
        if (index >= 0) {
            imageList.removeAt(index)
            cellAreaStore.setCellImage(index, null)
            deleteClickListener?.removePhoto(index)
        }
    }

    /**
     * Static helpers that act on a given view's list.
     */
    companion object {
        /**
         * Returns the backing list itself, so changes made through it skip refreshCells.
         */
        fun peekImageList(view: EditPhotoView): MutableList<Image> = view.imageList

        fun removeImageOf(view: EditPhotoView, image: Image) {
            view.removeImage(image)
        }

        fun replaceImageList(view: EditPhotoView, images: List<Image>) {
            // Goes through the imageList setter, so all cells are rebound.
            view.imageList = images.toMutableList()
        }
    }
}
