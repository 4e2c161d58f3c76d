/*
 * Serves ViewPager pages, one per image path: each page is inflated fresh and its image request is
 * handed to ImageLoader. The inflated view itself is the page key, which is why isViewFromObject
 * compares by equality and destroyItem removes that same view. Clicks and load results reach the
 * owner through onItemClick and onImageLoaded.
 */
package app.imageslider

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.R
import image.loader.ImageLoader
import image.request.ImageRequestBuilder

class ImageSliderAdapter(val context: Context, val imageList: List<String>, val trackEvents: Boolean) : PagerAdapter() {
    var onItemClick: ((View, Int) -> Unit)? = null
    var onImageLoaded: ((ImageView, Drawable?) -> Unit)? = null

    override fun getCount(): Int {
        return imageList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without attaching because the view is added to the container below.
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_imageslider_item, container, false)
        val imageView = itemView.findViewById<ImageView>(R.id.imageview)!!
        imageView.setOnClickListener(PhotoClickListener(this, position))
        // The loader's result must be an ImageRequestBuilder, or the cast throws.
        val requestBuilder = ImageLoader.with(context) as ImageRequestBuilder
        requestBuilder.setModel(imageList[position])
        requestBuilder.setListener(ImageLoadListener(this, imageView))
        requestBuilder.into(imageView)
        container.addView(itemView)
        return itemView
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    interface ClickHandler {
        fun onItemClick(view: View, position: Int)
    }
}
