/*
 * Two-slot version of the image feed layout: it inflates a two-image layout and registers both
 * views during construction, so only the first two URLs are ever loaded.
 */
package app.feed.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import sg.olaa.chat.R

class TwoImageFeedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ImageFeedLayout(context, attrs, defStyle) {

    private lateinit var oneImage: ImageView
    private lateinit var twoImage: ImageView

    override fun initViews() {
        val layout =
            LayoutInflater.from(context).inflate(R.layout.layout_two_image_feed, this, true)
        oneImage = layout.findViewById(R.id.feed_one_image)!!
        twoImage = layout.findViewById(R.id.feed_two_image)!!
        // The first view added gets the first URL and reports index 0 when tapped.
        mImageViewList.add(oneImage)
        mImageViewList.add(twoImage)
    }

}
