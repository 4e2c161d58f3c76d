/*
 * Function object that picks how a photo fills an ImageView from its width-to-height ratio. Wider
 * images are center-cropped; narrower ones are scaled to screen width by a matrix. The ratio is
 * logged first, and a logger failure is caught.
 */
package app.profile.birthday

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.Process
import android.widget.ImageView
import app.log.ImLogger
import app.util.LogHelper
import c.AppContext

object PhotoScaler  : (ImageView, Drawable?) -> Unit {
    override fun invoke(imageView : ImageView, drawable  : Drawable?) {
        // The drawable must be non-null; the float factor avoids integer division.
        var ratio = drawable!!.intrinsicWidth  * 1.0f/ drawable.intrinsicHeight
        val message = "$ratio ${drawable.intrinsicWidth} ${drawable.intrinsicHeight}"
        // Log with the process id, the current thread id and the main thread id
        try {
            ImLogger.e("UserPhotosDisplay", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            LogHelper.logError(e, LogHelper.builderOf("loge:"))
        }

        // E.g. 1080x1920 gives 0.5625, which is above the threshold, so the photo is
        // center-cropped.
        if(ratio > 0.5462185f) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            // E.g. a 1000x2000 image on a 1080-wide screen gets scale 1.08 and is drawn from the
            // top-left corner.
            var scale = AppContext.getScreenWidth() * 1.0f / drawable.intrinsicWidth ;

            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            val matrix = Matrix();
            matrix.setScale(scale, scale);
            imageView.setImageMatrix(matrix);
        }
    }
}
