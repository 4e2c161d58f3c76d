/*
 * Four-image variant of ImageFeedLayout: initViews inflates the four-image layout into this view
 * and adds its four ImageViews to mImageViewList.
 */
package app.feed.image

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import sg.olaa.chat.R

class FourImageFeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ImageFeedLayout(context, attrs, defStyleAttr) {


    private lateinit var oneImage:ImageView
    private lateinit var twoImage:ImageView
    private lateinit var threeImage:ImageView
    private lateinit var fourImage:ImageView

    override fun initViews() {
        // The inflated layout is attached to this, so the lookups below find its children; order
        // of adding gives indices 0 to 3.
        oneImage = View.inflate(context, R.layout.layout_four_image_feed, this).findViewById(R.id.feed_one_image)!!
        twoImage = findViewById(R.id.feed_two_image)!!
        threeImage = findViewById(R.id.feed_three_image)!!
        fourImage = findViewById(R.id.feed_four_image)!!

        mImageViewList.add(oneImage)
        mImageViewList.add(twoImage)
        mImageViewList.add(threeImage)
        mImageViewList.add(fourImage)
    }
}
