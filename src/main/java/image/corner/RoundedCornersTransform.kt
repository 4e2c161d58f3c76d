/*
 * A Glide BitmapTransformation: transform paints the source through a BitmapShader into a pooled
 * ARGB_8888 bitmap the size of the source, filling only a rounded-rect path whose four corners
 * take separate radii. outWidth and outHeight are not read. The radii also form a key string that
 * feeds the disk cache key, equals and hashCode, so transforms with equal radii count as the same.
 */
package image.corner

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds each corner of the bitmap by its own radius in pixels.
 */
class RoundedCornersTransform(
    private val topLeft: Int,
    private val bottomRight: Int,
    private val topRight: Int,
    private val bottomLeft: Int
) : BitmapTransformation() {

    /**
     * Radii go in clockwise order, not constructor order: RoundedCornersTransform(8, 0, 4, 0)
     * gives a key ending in .8.4.0.0.
     */
    private val key get() = "image.corner.RoundedCornersTransform.$topLeft.$topRight.$bottomRight.$bottomLeft"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key.toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is RoundedCornersTransform && key == other.key

    override fun hashCode(): Int = key.hashCode()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // BitmapPool.get hands back a cleared bitmap, so pixels outside the path stay transparent.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val tl = topLeft.toFloat()
        val tr = topRight.toFloat()
        val br = bottomRight.toFloat()
        val bl = bottomLeft.toFloat()
        val path = Path()
        path.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            floatArrayOf(tl, tl, tr, tr, br, br, bl, bl),
            Path.Direction.CW
        )
        Canvas(result).drawPath(path, paint)
        return result
    }
}
