/*
 * Eight-slot version of the image feed layout: it inflates a layout with eight image views and
 * adds them to the base class list, which URL loading and tap handling then use by position.
 */
package app.feed.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import sg.olaa.chat.R

class EightImageFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ImageFeedLayout(context, attrs, defStyle) {

    private lateinit var oneImage: ImageView
    private lateinit var twoImage: ImageView
    private lateinit var threeImage: ImageView
    private lateinit var fourImage: ImageView
    private lateinit var fiveImage: ImageView
    private lateinit var sixImage: ImageView
    private lateinit var sevenImage: ImageView
    private lateinit var eightImage: ImageView

    /**
     * Called from the base class init block, so it runs during the base constructor; the lateinit
     * fields are set here and not by property initializers, which would run later and overwrite
     * them. A missing view id makes the !! throw.
     */
    override fun initViews() {
        val layout =
            LayoutInflater.from(context).inflate(R.layout.layout_eight_image_feed, this, true)
        oneImage = layout.findViewById(R.id.feed_one_image)!!
        twoImage = layout.findViewById(R.id.feed_two_image)!!
        threeImage = layout.findViewById(R.id.feed_three_image)!!
        fourImage = layout.findViewById(R.id.feed_four_image)!!
        fiveImage = layout.findViewById(R.id.feed_five_image)!!
        sixImage = layout.findViewById(R.id.feed_six_image)!!
        sevenImage = layout.findViewById(R.id.feed_seven_image)!!
        eightImage = layout.findViewById(R.id.feed_eight_image)!!
        // The order added fixes each view's index: view one shows the first URL and a tap on it
        // reports index 0. With five URLs, only the first five views get images.
        mImageViewList.add(oneImage)
        mImageViewList.add(twoImage)
        mImageViewList.add(threeImage)
        mImageViewList.add(fourImage)
        mImageViewList.add(fiveImage)
        mImageViewList.add(sixImage)
        mImageViewList.add(sevenImage)
        mImageViewList.add(eightImage)
    }

}
