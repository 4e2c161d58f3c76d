/*
 * Image-load callback holding one pager page's views and its original URL, so the size check can
 * switch which view shows the image.
 */
package app.imagebrowser

import android.widget.ProgressBar
import image.loader.ImageTarget
import com.galravan.imagebroswer.view.largeimageview.LargeImageView
import com.galravan.imagebroswer.view.photoview.PhotoView

class ImageViewTarget(val adapter: ImagePagerAdapter, val progressBar: ProgressBar, val largeImageView: LargeImageView, val photoView: PhotoView, val url: String): ImageTarget
