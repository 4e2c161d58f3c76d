/*
 * Three-slot version of the image feed layout: it inflates a layout with three image views and
 * adds them to the base class list during construction, so loading and taps work on up to three
 * URLs.
 */
package app.feed.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import sg.olaa.chat.R

class ThreeImageFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ImageFeedLayout(context, attrs, defStyle) {

    private lateinit var oneImage: ImageView
    private lateinit var twoImage: ImageView
    private lateinit var threeImage: ImageView

    override fun initViews() {
        val layout =
            LayoutInflater.from(context).inflate(
                R.layout.layout_three_image_feed, this, true
            )
        oneImage = layout.findViewById(R.id.feed_one_image)!!
        twoImage = layout.findViewById(R.id.feed_two_image)!!
        threeImage = layout.findViewById(R.id.feed_three_image)!!
        // The order added is the index used for loading and taps; a fourth URL is never shown
        // here.
        mImageViewList.add(oneImage)
        mImageViewList.add(twoImage)
        mImageViewList.add(threeImage)
    }

}
