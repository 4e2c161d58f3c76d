/*
 * Five-image variant of ImageFeedLayout: initViews inflates the five-image layout into this view
 * and registers its five ImageViews in mImageViewList.
 */
package app.feed.image

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import sg.olaa.chat.R

class FiveImageFeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ImageFeedLayout(context, attrs, defStyleAttr) {


    private lateinit var oneImage:ImageView
    private lateinit var twoImage:ImageView
    private lateinit var threeImage:ImageView
    private lateinit var fourImage:ImageView
    private lateinit var fiveImage:ImageView

    override fun initViews() {
        // View.inflate attaches the layout to this and returns this, so the later findViewById
        // calls search the new children; each !! makes a missing id fail at once.
        oneImage = View.inflate(context, R.layout.layout_five_image_feed, this).findViewById(R.id.feed_one_image)!!
        twoImage = findViewById(R.id.feed_two_image)!!
        threeImage = findViewById(R.id.feed_three_image)!!
        fourImage = findViewById(R.id.feed_four_image)!!
        fiveImage = findViewById(R.id.feed_five_image)!!

        // Insertion order sets each view's position in mImageViewList, with oneImage at index 0
        // and fiveImage at index 4.
        mImageViewList.add(oneImage)
        mImageViewList.add(twoImage)
        mImageViewList.add(threeImage)
        mImageViewList.add(fourImage)
        mImageViewList.add(fiveImage)
    }
}
