/*
 * Single-image variant of ImageFeedLayout that inflates its layout into this view and registers
 * its one ImageView in mImageViewList.
 */
package app.feed.image

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import sg.olaa.chat.R

class OneImageFeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ImageFeedLayout(context, attrs, defStyleAttr) {

    private lateinit var oneImage:ImageView

    override fun initViews() {
        oneImage = View.inflate(context, R.layout.layout_one_image_feed, this).findViewById(R.id.feed_one_image)!!
        mImageViewList.add(oneImage)
    }
}
