/*
 * Glide bitmap transformation whose result is what N.a returns for the application context, the
 * bitmap, and the configured radius and scale. Its disk cache key combines the class name, a
 * version number and both parameters, so cached results are kept apart per setting.
 */
package image.transform

import android.graphics.Bitmap
import c.A.N
import app.context.AppContextHolder
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import java.security.MessageDigest

internal class BlurTransformation(private val blurRadius: Int, private val blurScale: Float) : BitmapTransformation() {
    /**
     * Part of the cache key; changing it gives every setting a new disk cache key.
     */
    private val version = 3

    private val cacheKey = javaClass.name + "." + version
    private val cacheKeyBytes = cacheKey.toByteArray(Key.CHARSET)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
        // Radius 10 and scale 0.25 add the bytes of "10.0.25" after the class key.
        messageDigest.update("$blurRadius.$blurScale".toByteArray(Key.CHARSET))
    }

    /**
     * Equality looks at blurRadius and blurScale. This stays consistent with hashCode, which
     * mixes the key hash with blurRadius alone.
     */
    override fun equals(other: Any?): Boolean {
        return other is BlurTransformation && blurRadius == other.blurRadius && blurScale == other.blurScale
    }

    override fun hashCode(): Int {
        return Util.hashCode(cacheKey.hashCode(), Util.hashCode(blurRadius))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return N
            .a(AppContextHolder.context, toTransform, blurRadius, blurScale)
    }
}
