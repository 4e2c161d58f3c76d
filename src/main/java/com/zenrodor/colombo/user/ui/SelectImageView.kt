/*
 * Shows one album thumbnail, made of an image view and a selection indicator from an inflated
 * layout. setAlbumImage hands a URL to ImageLoader to load into the image view, and
 * setImageSelected shows or removes the indicator. Each setter does nothing if its view was not
 * found in the layout.
 */
package com.zenrodor.colombo.user.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import sg.olaa.chat.R

/**
 * Album Image
 */
class SelectImageView : FrameLayout {
    /**
     * These are nullable because findViewById may return null, and the setters skip their work in
     * that case.
     */
    private var image: ImageView? = null
    private var selectedIndicator: View? = null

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
        val view = LayoutInflater.from(context).inflate(R.layout.layout_select_image, this, true)
        image = view.findViewById<ImageView>(R.id.image)
        selectedIndicator = view.findViewById<View>(R.id.image_selected)
    }

    fun setAlbumImage(url: String) {
        if (context == null) return
        image?.let {
            // Throws ClassCastException if the loader returns a different builder type.
            val request = ImageLoader.with(context) as ImageRequestBuilder
            request.setModel(url)
            request.into(it)
        }
    }

    fun setImageSelected(isSelected: Boolean) {
        if (isSelected) {
            selectedIndicator?.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so an unselected indicator takes no layout space.
            selectedIndicator?.visibility = View.GONE
        }
    }
}
