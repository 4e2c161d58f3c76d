/*
 * Base view for feeds that show several images. Subclasses fill mImageViewList from initViews
 * during construction. setUrlList then loads URLs into those views by position. Setting a click
 * listener gives each view a handler that knows its index and reads the URL list and listener at
 * tap time.
 */
package app.feed.image

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import image.loader.ImageLoader
import sg.olaa.chat.R

abstract class ImageFeedLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var mUrlList: List<String>? = null
    var mImageViewList: MutableList<ImageView> = mutableListOf()
    var clickListener: ImageClickListener? = null

    /**
     * The subclass's initViews runs here, before the subclass's own property initializers.
     */
    init {
        initViews()
    }

    abstract fun initViews()

    /**
     * Removes both the listener and each view's handler, so old taps cannot reach a recycled
     * layout.
     */
    fun clearClickListeners() {
        this.clickListener = null
        mImageViewList.forEach { imageView ->
            imageView.setOnClickListener(null)
        }
    }

    @Suppress("unused")
    fun setImageClickListener(listener: ImageClickListener) {
        // The handlers are created before the listener is stored, which works because they read
        // clickListener only when tapped.
        for (i in 0 until mImageViewList.size) {
            mImageViewList[i].setOnClickListener(ImageClickHandler(this, i))
        }
        this.clickListener = listener
    }

    open fun loadImages() {
        if (mUrlList == null) {
            return
        }
        // The smaller count is loaded, e.g. 10 URLs in 8 views loads 8, and 2 URLs in 3 views
        // leaves the third view untouched.
        val min = if (mUrlList!!.size > mImageViewList.size) mImageViewList.size else mUrlList!!.size
        for (index in 0 until min) {
            ImageLoader.with(this)
                .setModel(mUrlList?.get(index))
                .setWidth(R.drawable.bg_video_placeholder)
                .setListener(DurationLogListener())
                .into(mImageViewList[index])
        }
    }

    /**
     * The new list replaces the old one and images reload right away.
     */
    fun setUrlList(urlList: List<String>) {
        this.mUrlList = urlList
        loadImages()
    }

    interface ImageClickListener
}
