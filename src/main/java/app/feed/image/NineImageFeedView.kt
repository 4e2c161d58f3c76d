/*
 * Nine-image variant of ImageFeedLayout. initViews inflates the nine-image layout into this view,
 * looks up nine ImageViews by id, and appends them to the shared mImageViewList.
 */
package app.feed.image

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import sg.olaa.chat.R

class NineImageFeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ImageFeedLayout(context, attrs, defStyleAttr) {


    private lateinit var oneImage:ImageView
    private lateinit var twoImage:ImageView
    private lateinit var threeImage:ImageView
    private lateinit var fourImage:ImageView
    private lateinit var fiveImage:ImageView
    private lateinit var sixImage:ImageView
    private lateinit var sevenImage:ImageView
    private lateinit var eightImage:ImageView
    private lateinit var nineImage:ImageView

    override fun initViews() {
        // View.inflate attaches the layout to this and returns this, which is why plain
        // findViewById below finds the same children. Any missing id throws through !!.
        oneImage = View.inflate(context, R.layout.layout_nine_image_feed, this).findViewById(R.id.feed_one_image)!!
        twoImage = findViewById(R.id.feed_two_image)!!
        threeImage = findViewById(R.id.feed_three_image)!!
        fourImage = findViewById(R.id.feed_four_image)!!
        fiveImage = findViewById(R.id.feed_five_image)!!
        sixImage = findViewById(R.id.feed_six_image)!!
        sevenImage = findViewById(R.id.feed_seven_image)!!
        eightImage = findViewById(R.id.feed_eight_image)!!
        nineImage = findViewById(R.id.feed_nine_image)!!

        // The list order is the image order: feed_one_image lands at index 0 and feed_nine_image
        // at index 8, so the list holds nine entries after one call.
        mImageViewList.add(oneImage)
        mImageViewList.add(twoImage)
        mImageViewList.add(threeImage)
        mImageViewList.add(fourImage)
        mImageViewList.add(fiveImage)
        mImageViewList.add(sixImage)
        mImageViewList.add(sevenImage)
        mImageViewList.add(eightImage)
        mImageViewList.add(nineImage)
    }
}
