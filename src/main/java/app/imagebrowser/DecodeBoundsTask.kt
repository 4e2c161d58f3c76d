/*
 * Reads only the image file's width and height, without allocating pixels, and passes those bounds
 * with this task to ImageSizeCheckTask through BackgroundExecutor.
 */
package app.imagebrowser

import android.graphics.BitmapFactory
import common.thread.BackgroundExecutor
import java.io.File

class DecodeBoundsTask(val holder: ImageViewTarget, val file: File): Runnable{
    override fun run() {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, options)
        BackgroundExecutor.execute(ImageSizeCheckTask(this, options))
    }
}
