/*
 * Hosts a single image-grid layout chosen by the number of URLs, from one to nine. setImageUrls
 * reuses the current child while the count stays the same and rebuilds it only when the count
 * changes. Each call passes the URLs and the click listener on to the child, and release clears
 * that child's click listeners.
 */
package com.zenrodor.colombo.feed.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.feed.image.EightImageFeedView
import app.feed.image.FiveImageFeedView
import app.feed.image.FourImageFeedView
import app.feed.image.ImageFeedLayout
import app.feed.image.NineImageFeedView
import app.feed.image.OneImageFeedView
import app.feed.image.SevenImageFeedView
import app.feed.image.SixImageFeedView
import app.feed.image.ThreeImageFeedView
import app.feed.image.TwoImageFeedView

class FeedImageContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var view: ImageFeedLayout? = null
    /**
     * Holds the URL count the current child was built for; it is 0 before the first call.
     */
    var size: Int = 0

    fun setImageUrls(urls: List<String>, listener: ImageFeedLayout.ImageClickListener) {
        // For example, 3 URLs followed by 3 more reuses the same view, while 3 followed by 4
        // replaces it. A count of 0 or more than 9 leaves view null and the container empty, so
        // the next call always rebuilds.
        if (view == null || size != urls.size) {
            removeAllViews()
            size = urls.size
            view = when (urls.size) {
                1 -> OneImageFeedView(context)
                2 -> TwoImageFeedView(context)
                3 -> ThreeImageFeedView(context)
                4 -> FourImageFeedView(context)
                5 -> FiveImageFeedView(context)
                6 -> SixImageFeedView(context)
                7 -> SevenImageFeedView(context)
                8 -> EightImageFeedView(context)
                9 -> NineImageFeedView(context)
                else -> null
            }
            view?.also { addView(it) }
        }
        // Runs on every call, including when the view is reused, so new URLs and a new listener
        // always replace the old ones.
        view?.also {
            it.setUrlList(urls)
            it.setImageClickListener(listener)
        }
    }

    /**
     * Only click listeners are cleared; the child view and size stay, so a later setImageUrls with
     * the same count reuses it.
     */
    fun release() {
        view?.clearClickListeners()
    }

}
