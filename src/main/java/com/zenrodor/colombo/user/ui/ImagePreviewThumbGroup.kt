/*
 * Shows a row of six thumbnails inside a horizontal scroll view, fills them from a list of image
 * paths and marks one as selected. Each constructor inflates the layout and collects the six
 * SelectImageView children in order, so a list index matches a thumbnail's position.
 * setThumbImages loads paths into the leading slots, shows them, gives each a ThumbClickListener
 * carrying its slot index, then calls selectThumbImage. selectThumbImage posts a
 * ScrollToEdgeRunnable to the scroll view and shows the selection indicator on only the matching
 * thumbnail.
 */
package com.zenrodor.colombo.user.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import photo.preview.ScrollToEdgeRunnable
import photo.preview.ThumbClickListener
import sg.olaa.chat.R

class ImagePreviewThumbGroup : FrameLayout {
    lateinit var horizontalScrollView: HorizontalScrollView

    /**
     * Holds the six thumbnails in layout order. It is filled once in initView, and its size caps
     * how many paths setThumbImages uses.
     */
    private lateinit var thumbImageViewList: MutableList<SelectImageView>

    /**
     * Null until setOnThumbImageViewClickListener is called.
     */
    private var imageViewClickListener: OnThumbImageViewClickListener? = null

    /** The listener set through setOnThumbImageViewClickListener (read by ThumbClickListener). */
    val onThumbImageViewClickListener: OnThumbImageViewClickListener?
        get() = imageViewClickListener

    interface OnThumbImageViewClickListener

    fun setOnThumbImageViewClickListener(imageViewClickListener: OnThumbImageViewClickListener) {
        this.imageViewClickListener = imageViewClickListener
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // With attachToRoot true, the inflated views are added to this group and view is the group
        // itself, so the lookups below search its children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_image_preview_group, this, true)
        // Construction throws if the layout lacks any of these ids.
        horizontalScrollView = view.findViewById<HorizontalScrollView>(R.id.horizontalScrollView)!!
        val thumbImageView1 = view.findViewById<SelectImageView>(R.id.thumb_image1)!!
        val thumbImageView2 = view.findViewById<SelectImageView>(R.id.thumb_image2)!!
        val thumbImageView3 = view.findViewById<SelectImageView>(R.id.thumb_image3)!!
        val thumbImageView4 = view.findViewById<SelectImageView>(R.id.thumb_image4)!!
        val thumbImageView5 = view.findViewById<SelectImageView>(R.id.thumb_image5)!!
        val thumbImageView6 = view.findViewById<SelectImageView>(R.id.thumb_image6)!!

        thumbImageViewList = mutableListOf()
        thumbImageViewList.add(thumbImageView1)
        thumbImageViewList.add(thumbImageView2)
        thumbImageViewList.add(thumbImageView3)
        thumbImageViewList.add(thumbImageView4)
        thumbImageViewList.add(thumbImageView5)
        thumbImageViewList.add(thumbImageView6)
    }

    fun setThumbImages(thumbImages: ArrayList<String>?, selectImageIndex: Int) {
        // A null or empty list leaves every thumbnail and the current selection untouched, because
        // selectThumbImage is not reached.
        if (thumbImages == null || thumbImages.isEmpty()) return
        // Slots past the end of the list are neither hidden nor cleared, so they keep what an
        // earlier call gave them.
        for ((index, path) in thumbImages.withIndex()) {
            // Paths past the sixth are dropped.
            if (index >= thumbImageViewList.size) break
            val imageView = thumbImageViewList[index]
            imageView.setAlbumImage(path)
            imageView.visibility = View.VISIBLE
            // Each call gives the slot a new listener bound to its index, replacing any earlier
            // one.
            imageView.setOnClickListener(ThumbClickListener(this, index))
        }
        selectThumbImage(selectImageIndex)
    }

    fun selectThumbImage(selectImageIndex: Int) {
        // The scroll runs later on the UI thread, not within this call.
        horizontalScrollView.post(ScrollToEdgeRunnable(this, selectImageIndex))
        // For example, index 2 shows the indicator on the third thumbnail and hides it on the
        // other five. An index outside 0..5 hides it on all six.
        for ((index, imageView) in thumbImageViewList.withIndex()) {
            if (index == selectImageIndex) {
                imageView.setImageSelected(true)
            } else {
                imageView.setImageSelected(false)
            }
        }
    }
}
