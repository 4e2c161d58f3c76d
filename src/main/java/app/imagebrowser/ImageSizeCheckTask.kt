/*
 * Picks how to display a downloaded image from its decoded bounds. Images at least four times
 * taller than wide are shown in the LargeImageView from the file. All others are loaded into the
 * PhotoView by URL, with the large view hidden.
 */
package app.imagebrowser

import android.graphics.BitmapFactory
import android.view.View
import image.loader.ImageLoader
import app.common.imagebrowser.view.large.source.FileImageSource

class ImageSizeCheckTask(val task: DecodeBoundsTask, val options: BitmapFactory.Options): Runnable{
    override fun run() {
        // Integer division applies: 4000x1000 gives 4 and uses the large view, while 3999x1000
        // gives 3 and uses the photo view.
        if (options.outHeight / options.outWidth >= 4){
            task.holder.progressBar.visibility = View.GONE
            task.holder.largeImageView.setImage(FileImageSource(task.file))
            task.holder.photoView.visibility = View.GONE
        }else{
            task.holder.progressBar.visibility = View.GONE
            task.holder.largeImageView.visibility = View.GONE
            task.holder.adapter.activity?.let { context ->
                ImageLoader.with(context).setModel(task.holder.url).into(task.holder.photoView)
            }
        }
    }
}
