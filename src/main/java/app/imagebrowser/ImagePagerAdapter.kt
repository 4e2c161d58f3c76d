/*
 * Pager adapter for an image browser. Each page inflates an item layout holding a PhotoView, a
 * ProgressBar and a LargeImageView, and shows an optional thumbnail at once. It then downloads the
 * original image through Glide into a file target, whose callback is an ImageViewTarget carrying
 * that page's views. Tapping the photo or clicking the large view finishes the activity.
 * getItemPosition returns POSITION_NONE, so notifyDataSetChanged makes the pager rebuild every
 * page.
 */
package app.imagebrowser

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import image.request.ImageHolder
import image.glide.ImageFileTarget
import app.ids.ImageBrowserLayouts
import app.ids.ViewIds
import app.context.AppContextHolder
import androidx.appcompat.app.AppCompatActivity
import com.galravan.imagebroswer.view.largeimageview.LargeImageView
import com.galravan.imagebroswer.view.photoview.PhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target
import java.io.File

class ImagePagerAdapter(activity: AppCompatActivity, var imageList: List<String>, var thumbUrls: List<String>?): PagerAdapter() {
    /**
     * Kept as a plain Activity; listeners and size-check tasks reach it through this field to
     * finish it or to load images with it.
     */
    val activity: Activity = activity

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // Each page's key object is its inflated view itself, since instantiateItem returns the
        // view it adds.
        return view === any
    }

    /*****
     * 返回图片总数
     */
    override fun getCount(): Int {
        return imageList.size
    }

    /********
     * 动态展示子View，真正需要处理的方法，包括 Item View 的事件响应、网络图片加载、子View显示等操作均封装在该函数体中。
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(activity)
        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        val view = inflater.inflate(ImageBrowserLayouts.include_imagebrower_item, container, false)
        /***************
         * 进行各个 Item View 的事件处理
         */
        val photoView = view.findViewById<PhotoView>(ViewIds.imageview)!!
        // The !! calls throw if the item layout lacks any of these three ids.
        val progressBar = view.findViewById<ProgressBar>(ViewIds.image_progressbar)!!
        val largeImageView = view.findViewById<LargeImageView>(ViewIds.large_image_view)!!
        photoView.setOnViewTapListener(PhotoTapListener(this))
        largeImageView.setOnClickListener(CloseOnClickListener(this))

        /*************
         * 加载网络图片、本地图片资源部分操作
         */
        val orginalUrl = imageList[position]
        // A non-null thumbUrls must be at least as long as imageList; a null list or an empty
        // entry means no thumbnail is shown.
        val thumbUrl = thumbUrls?.get(position)
        if (!thumbUrl.isNullOrEmpty()){
            ImageLoader.with(activity).setModel(thumbUrl).into(photoView)
        }
        // The builder is used only for the context held in its parameters; the download itself is
        // built directly with Glide below.
        val loader = ImageLoader.with(activity) as ImageRequestBuilder
        val parameters = ImageHolder()
        parameters.context = loader.parameters.context
        parameters.url = orginalUrl
        parameters.callback = ImageViewTarget(this, progressBar, largeImageView, photoView, orginalUrl)
        // 按 context 的类型取得请求管理器
        val context = parameters.context
        // Chooses Glide's request manager by the runtime type of the stored context, with the
        // first matching branch winning; any other type falls back to the application context
        // holder.
        val requestManager: RequestManager = when (context) {
            is Context -> Glide.with(context)
            is Activity -> Glide.with(context)
            is FragmentActivity -> Glide.with(context)
            is Fragment -> Glide.with(context)
            is View -> Glide.with(context)
            else -> Glide.with(AppContextHolder.context)
        }
        // downloadOnly fetches the original as a File and delivers it to ImageFileTarget, which is
        // cast to Target<File> unchecked.
        @Suppress("UNCHECKED_CAST")
        requestManager.downloadOnly().load(parameters.url).into(ImageFileTarget(parameters) as Target<File>)

        //添加进 ViewPager 管理
        container.addView(view)

        //设置 Tag
        view.tag = position

        return view
    }

    /*********
     * 移除指定的子View
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Removes the page view that instantiateItem returned for this position.
        container.removeView(any as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
