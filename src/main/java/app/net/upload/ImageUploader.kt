/*
 * Runs image uploads in the background and shrinks oversized images before they are sent.
 * compressAndUpload creates an empty Image, which UploadTask hands to the listener and later fills
 * with the server's id and URLs. ImageCompressor estimates the decoded pixel size from the file
 * header. Only when that estimate exceeds maxBytes does it decode, scale to fit, re-encode as JPEG
 * in the image directory and copy EXIF tags across.
 */
package app.net.upload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.os.Build
import android.text.TextUtils
import core.app.common.config.AppConfig
import app.media.util.MediaUtils as BitmapUtil
import app.network.ProgressRequestBody.ProgressListener
import com.galravan.mdlog.MDLog
import com.zenrodor.framework.domain.Image
import framework.task.BackgroundTaskHelper
import java.io.File
import java.io.FileOutputStream

object ImageUploader {

    fun compressAndUpload(
            fileMap: Map<String, File>, type: FileType, source: String?,
            progressListener: ProgressListener?, listener: UploadListener) {

        val image = Image()

        BackgroundTaskHelper.execute(2, ImageUploader.hashCode(),
                UploadTask(listener, image, fileMap, type, source, progressListener))
    }

    class ImageCompressor {

        @Suppress("MemberVisibilityCanBePrivate")
        var maxBytes: Long = 6L * 1024 * 1024

        // Scales the image down so that its decoded size fits in maxBytes; returns the original if it already fits.
        fun compressByBitmapFactory(origin: File): File {
            val path = origin.path
            val opts = BitmapFactory.Options()
            // Bounds-only decoding reads the dimensions without allocating pixels.
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, opts)
            val maxSize: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                maxSize = opts.outWidth * opts.outHeight * bytesPerPixel(opts.outConfig)
            } else {
                // outConfig is unavailable before API 26, so 4 bytes per pixel is assumed.
                maxSize = opts.outWidth * opts.outHeight * 4
            }
            if (maxSize <= maxBytes) {
                return origin
            }
            val originBmp = BitmapFactory.decodeFile(origin.path)
            val originRatio = originBmp.width * 1.0f / originBmp.height
            // Solves w*h*bpp = maxBytes while keeping w/h, giving w = sqrt(maxBytes/bpp*ratio).
            // For a 4000x3000 ARGB_8888 image: sqrt(1,572,864*1.333) is about 1448, height is
            // about 1086, and the result is 6,290,112 bytes.
            var maxWidth = Math.sqrt(((maxBytes / bytesPerPixel(originBmp.config)).toFloat() * originRatio).toDouble()).toFloat()
            var maxHeight = maxWidth / originRatio
            val miniBmp = BitmapUtil.scaleBitmap(originBmp, maxWidth.toInt(), maxHeight.toInt())

            val tempImage = AppConfig.Dir.getImageDir()
            val tempImageFile = File(tempImage.path, "upload_temp_${System.currentTimeMillis()}.jpg")
            val fileOutputStream = FileOutputStream(tempImageFile)
            // Quality 100 keeps JPEG loss small; the size reduction comes from the scaling.
            miniBmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()

            MDLog.e("UploadUtils", "maxSize: $maxSize originfilesize: ${File(origin.path).length()} originbitmapsize: ${originBmp.byteCount} originbitmapwidth: ${originBmp.width} originbitmapheight: ${originBmp.height} " +
                    "minifilesize: ${tempImageFile.length()} minibitmapsize: ${miniBmp.byteCount} minibitmapwidth: ${miniBmp.width} minibitmapheight: ${miniBmp.height}")

            originBmp.recycle()
            miniBmp.recycle()

            // Re-encoding from a Bitmap writes no EXIF, so tags such as orientation are copied
            // back. A failure here is printed, and the scaled file is still returned without them.
            try {
                copyExifTags(origin.path, tempImageFile.path)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }

            return tempImageFile
        }

        /**
         * Null or unlisted configs fall back to 4.
         */
        fun bytesPerPixel(config: Bitmap.Config?): Int {
            return when (config) {
                Bitmap.Config.ARGB_8888 -> 4
                Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                Bitmap.Config.ALPHA_8 -> 1
                else -> 4
            }
        }

        @Throws(Exception::class)
        fun copyExifTags(originImgPath: String, targetImgPath: String) {
            val oldExif = ExifInterface(originImgPath)
            val newExif = ExifInterface(targetImgPath)
            // Each public field whose name contains TAG is read as a static string and used as a
            // tag name. Only tags present in the original are written, and saveAttributes rewrites
            // the file once at the end.
            val fields = ExifInterface::class.java.fields
            var i = 0
            val size = fields.size
            while (i < size) {
                val fieldName = fields[i].name
                if (!TextUtils.isEmpty(fieldName) && fieldName.contains("TAG")) {
                    val tag = fields[i].get(ExifInterface::class.java).toString()
                    val value = oldExif.getAttribute(tag)
                    if (value != null) {
                        newExif.setAttribute(tag, value)
                    }
                }
                i++
            }
            newExif.saveAttributes()
        }

    }
}
